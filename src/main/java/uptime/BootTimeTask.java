/*
 * Runs the sysctl command for the boot-time key, parses its output with SysctlCommand, and stores
 * the milliseconds in the shared AtomicLong. An IOException from starting the process or from
 * parsing is swallowed and leaves the holder at its previous value. This lets the task run again
 * and again on a schedule without stopping it.
 */
package uptime;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;
import events.EventSink;

/*
    Reads the kernel boot time via sysctl and stores it in the holder.
*/
class BootTimeTask implements Runnable {
    private AtomicLong bootTimeHolder;
    private EventSink logger;

    public BootTimeTask(AtomicLong bootTimeHolder, EventSink logger) {
        this.bootTimeHolder = bootTimeHolder;
        this.logger = logger;
    }

    public void run() {
        try {
            SysctlCommand command = new SysctlCommand();
            ProcessBuilder builder = new ProcessBuilder(command.commandName(),
                                                        command.kernelKey());
            // Error text is merged into the same stream, so a failing command's message reaches
            // the parser and makes it throw.
            builder.redirectErrorStream(true);
            Process process = builder.start();
            try {
                String output = readOutput(process.getInputStream());
                if (!output.isEmpty()) {
                    bootTimeHolder.set(command.parseBootTime(output));
                }
            } finally {
                // The process is destroyed in finally, so it ends even when parsing throws.
                process.destroy();
            }
        } catch (IOException ignored) { }
    }

    private String readOutput(InputStream stream) {
        try {
            byte[] buffer = new byte[256];
            // A single read takes at most 256 bytes and may return fewer; any long output past
            // that is not read.
            stream.read(buffer, 0, buffer.length);
            // The whole buffer is decoded, so unfilled bytes become NUL characters and the result
            // is never empty; only the error path returns "".
            return new String(buffer);
        } catch (IOException e) {
            // The failure is logged and an empty string is returned, so run stores nothing.
            logger.dispatch(this, "Problem reading the boot time, e=" + e);
            return "";
        }
    }
}
