/*
 * Writes the message and then the exception to the shared Log at error level. Context changes have
 * no effect.
 */
package app.bugreport;

import app.logging.Log;
import app.table.Labeled;

public class LoggingErrorReporter implements ErrorReporter {
    public void report(String message, Throwable exception) {
        Log log = Log.getInstance();
        log.error(this, message);
        log.error(exception);
    }

    public void setContext(Labeled player) {
        // nothing to do
    }

}
