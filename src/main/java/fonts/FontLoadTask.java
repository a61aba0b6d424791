/*
 * Reads a resource to completion one chunk at a time, reporting percentage progress to the
 * listener after each unfinished chunk. If the calling thread is interrupted between chunks, it
 * closes the stream and throws InterruptedException.
 */
package fonts;

import resources.Resource;

public class FontLoadTask {


    private ProgressiveResourceReader reader;

    private final ProgressListener listener;

    public FontLoadTask(Resource resource, ProgressListener progressListener) {
        this.listener = progressListener;
        this.reader = new ProgressiveResourceReader(resource);

    }

    public Resource read() throws InterruptedException {

        while (!reader.readChunk()) {
            if (Thread.currentThread().isInterrupted()) {
                reader.close();
                throw new InterruptedException();
            }
            listener.onProgress(reader.progress());
        }
        // If the first readChunk call already finishes, the listener receives only this final 100.
        listener.onProgress(100);
        listener.onComplete();
        return reader.toResource();

    }
}
