/*
 * Writes one prepared line to the writer's shared file, away from the thread that built the line.
 */
package dalrino;

import app.logging.Log;

import java.io.IOException;

class SolneNoWriteTask implements Runnable {

    final StringBuilder text;
    final SolneNoWriter writer;

    SolneNoWriteTask(SolneNoWriter writer, StringBuilder text) {
        this.writer = writer;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            // The UTF-8 bytes go at the file's current pointer, which then advances; an
            // IOException is logged and that line is lost.
            writer.file.write(text.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            Log.getInstance().error(e);
        }
    }

}
