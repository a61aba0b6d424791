package resources;

import java.io.InputStream;

public interface Resource {
    /**
     * Byte count of the content. It can be -1 when the source does not report it.
     */
    long getLength();
    InputStream openStream();
}
