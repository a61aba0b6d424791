package app.error;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * The outcome of running an external process: its captured output and error text, whether it is
 * still running or was given up as deadlocked, and its return value.
 */
public class ExecutionResult {
    private final String terminator;
    private final ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    private final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    private volatile boolean running;
    private volatile boolean deadlocked;
    private volatile int returnValue;

    public ExecutionResult(String terminator) {
        this.terminator = terminator;
    }

    public OutputStream getStdoutStream() {
        return stdout;
    }

    public OutputStream getStdErrStream() {
        return stderr;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setDeadlocked(boolean deadlocked) {
        this.deadlocked = deadlocked;
    }

    public void setReturnValue(int returnValue) {
        this.returnValue = returnValue;
    }

    public String toString() {
        return "ExecutionResult(terminator=" + terminator + ", running=" + running + ", deadlocked=" + deadlocked
                + ", returnValue=" + returnValue + ", stdout=" + stdout + ", stderr=" + stderr + ")";
    }
}
