/*
 * Fans one error report or context change out to a set of reporters. The reporters sit in a
 * HashSet, so the order they run in is not fixed. Adding an equal reporter twice keeps only one
 * copy.
 */
package app.bugreport;

import app.table.Labeled;

import java.util.HashSet;
import java.util.Iterator;

public class CompositeErrorReporter implements ErrorReporter {
    private final HashSet reporters;

    public CompositeErrorReporter() {
        reporters = new HashSet();
    }

    public void addReporter(ErrorReporter reporter) {
        // The assert runs only when assertions are enabled.
        assert reporter != null : "null is not allowed as an exception reporter";

        reporters.add(reporter);
    }

    public void report(String message, Throwable exception) {
        for (Iterator r = reporters.iterator(); r.hasNext();) {
            ErrorReporter reporter = (ErrorReporter) r.next();
            try {
                reporter.report(message, exception);
            } catch (Throwable t) {
                // ignored so the remaining reporters still run
            }
        }
    }

    /**
     * Unlike report, this does not catch anything, so a reporter that throws stops the loop and
     * the exception reaches the caller.
     */
    public void setContext(Labeled context) {
        Iterator iterator = reporters.iterator();
        while (iterator.hasNext()) {
            ErrorReporter reporter = (ErrorReporter) iterator.next();
            reporter.setContext(context);
        }
    }
}
