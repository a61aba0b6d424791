/*
 * Resource over an in-memory byte array held by reference; each openStream returns a fresh
 * buffered stream, so the bytes can be read repeatedly.
 */
package resources;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayResource implements Resource {

    byte[] bytes;

    public ByteArrayResource(byte[] contents) {
        bytes = contents;
    }

    public long getLength() {
        return bytes.length;
    }

    public InputStream openStream() {
        return new BufferedInputStream(new ByteArrayInputStream(bytes));
    }
}
