package events;

import app.bugreport.ErrorReporter;
import app.logging.Log;
import messaging.Message2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Message bus that delivers on its executor, one message per task; a listener's failure is
 * reported and does not reach the sender. Once the executor has shut down (the session is being
 * disposed) a message is dropped.
 */
public class ExecutorMessageDispatcher extends DirectMessageDispatcher {
    private final Executor executor;
    private final ErrorReporter reporter;

    public ExecutorMessageDispatcher(Executor executor, ErrorReporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    public void send(final Message2 message) {
        try {
            deliver(message);
        } catch (RejectedExecutionException e) {
            Log.getInstance().debug(this, "Executor shut down, message dropped: " + message);
        }
    }

    private void deliver(final Message2 message) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    route(message);
                } catch (RuntimeException e) {
                    reporter.report("Failed to dispatch message " + message, e);
                }
            }
        });
    }
}
