/*
 * Contract for reporting an error with a message and for swapping the labelled context a reporter
 * uses.
 */
package app.bugreport;

import app.table.Labeled;

public interface ErrorReporter {
    public void report(String message, Throwable exception);

    public void setContext(Labeled context);
}
