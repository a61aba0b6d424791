package events;

import app.bugreport.ErrorReporter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A scheduled thread pool that hands every exception a task ends with to the error reporter.
 */
public class ReportingScheduledExecutor extends ScheduledThreadPoolExecutor {
    private final ErrorReporter reporter;

    public ReportingScheduledExecutor(int threads, ErrorReporter reporter) {
        super(threads);
        this.reporter = reporter;
    }

    @Override
    protected void afterExecute(Runnable task, Throwable thrown) {
        super.afterExecute(task, thrown);
        // Scheduled and submitted tasks keep their exception in the future they run in.
        if (thrown == null && task instanceof Future && ((Future) task).isDone()) {
            try {
                ((Future) task).get();
            } catch (ExecutionException e) {
                thrown = e.getCause();
            } catch (Exception e) {
                // cancelled or interrupted: nothing to report
            }
        }
        if (thrown != null) {
            reporter.report("Task failed on executor", thrown);
        }
    }
}
