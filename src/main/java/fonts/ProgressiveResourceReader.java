/*
 * Copies a resource's stream into an in-memory buffer in chunks of at most 1024 bytes, tracking
 * how much of the declared length has arrived. Callers repeat readChunk until it returns true, may
 * poll progress between calls, and then call toResource for a ByteArrayResource of the collected
 * bytes. The stream is closed on completion, on read failure, or through close.
 */
package fonts;

import app.logging.Log;
import app.util.Preconditions;
import resources.ByteArrayResource;
import resources.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProgressiveResourceReader {
    private final InputStream stream;
    private int bytesRead;
    private final long length;
    private final ByteArrayOutputStream buffer;

    public ProgressiveResourceReader(Resource resource) {
        if (resource == null)
            throw new IllegalArgumentException("Cannot load a null resource" );

        // The stream is opened before the length is checked, which is why the negative-length
        // branch closes it again.
        this.stream = resource.openStream();
        this.bytesRead = 0;
        this.length = resource.getLength();

        if  (length < 0) {
            Log.getInstance().debug(this,"Content Length less than 0.");
            closeQuietly(this.stream);
            Preconditions.fail("Negative content length." );
        }
        buffer = new ByteArrayOutputStream( (int)this.length);
    }

    public boolean readChunk( ) {
        if (isComplete()) {
            return true;
        }

        try {
            // Requests the remaining byte count capped at 1024: with a length of 2500, the third
            // call, after 2048 bytes, allocates 452.
            byte[] chunk = chunkSize(bytesRead, (int) length);
            int read = stream.read(chunk);
            if (read != -1) {
                buffer.write(chunk, 0, read);
                buffer.flush();
                this.bytesRead += read;
            } else {
                // End of stream before the declared length is treated as a failure; the stream is
                // closed and the error rethrown wrapped in a RuntimeException.
                throw new IOException("Stream ended before the declared length was reached.");
            }
        } catch (IOException e) {
            closeQuietly(stream);
            throw new RuntimeException(e);
        }

        if (isComplete()) {
            closeQuietly(stream);
        }
        return isComplete();
    }

    public Resource toResource() {
        if (!isComplete()) {
            return null;
        }
        return new ByteArrayResource(buffer.toByteArray());
    }

    public boolean isComplete() {
        // With a zero length this is true at once, so readChunk reads nothing.
        return bytesRead >= length;
    }

    private byte[] chunkSize(int offset, int readSoFar) {
        int chunkSize = Math.min(readSoFar - offset, 1024);
        return new byte[chunkSize];
    }

    private static int percent(int current, long total) {
        if (total == 0) return 100;
        // Rounds to the nearest whole percent: 512 of 2048 gives 25, and a zero total reports 100.
        return (int) Math.round(current / (double) total * 100);
    }

    private static void closeQuietly(InputStream in) {
        if (in == null)
            return;
        try {
            in.close();
        } catch (IOException e) {
            Log.getInstance().debug(ProgressiveResourceReader.class, "Failed to close InputStream.");
        }
    }

    public int progress() {
        return percent(bytesRead, length);
    }

    public void close() {
        closeQuietly(stream);
    }
}
