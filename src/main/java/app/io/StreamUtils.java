package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class StreamUtils {

    /**
     * Closes the stream if there is one; an error while closing is dropped.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // Nothing is left to do with a stream that cannot close.
        }
    }
}
