package events;

import app.bugreport.ErrorReporter;
import messaging.Message2;

import java.util.concurrent.Executor;

/**
 * Message bus that delivers on its executor, one message per task; a listener's failure is
 * reported and does not reach the sender.
 */
public class ExecutorMessageDispatcher extends DirectMessageDispatcher {
    private final Executor executor;
    private final ErrorReporter reporter;

    public ExecutorMessageDispatcher(Executor executor, ErrorReporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    public void send(final Message2 message) {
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
