/*
 * Routes an exception that ends a thread to an ErrorReporter, except ThreadDeath, which is only
 * logged at debug level. If reporting itself throws, both the original exception and the new one
 * are printed to standard error, so neither is lost.
 */
package app.bugreport;

import app.logging.Log;

public class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final ErrorReporter reporter;

    public UncaughtExceptionReporter(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (e instanceof ThreadDeath) {
                Log.getInstance().debug(this, "Caught and IGNORED a ThreadDeath exception");
            } else {
                reporter.report("Uncaught exception in thread: " + t, e);
            }
        } catch (Throwable t2) {
            System.err.print("Exception in thread: " + t.getName());
            e.printStackTrace(System.err);
            System.err.print("Exception when handling uncaught exception " + t.getName());
            t2.printStackTrace(System.err);
        }
    }
}
