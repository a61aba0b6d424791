/*
 * Resource around an already open stream; every openStream call wraps that same stream, so its
 * content can be consumed only once overall.
 */
package resources;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class StreamResource implements Resource {
    private long length;
    private InputStream stream;

    public StreamResource(long length, InputStream stream) {
        this.length = length;
        this.stream = stream;
    }

    public long getLength() {
        return length;
    }

    public InputStream openStream() {
        return new BufferedInputStream(stream);
    }
}
