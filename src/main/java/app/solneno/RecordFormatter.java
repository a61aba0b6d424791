/*
 * Formats a log record as its bare message, adding no timestamp, level or line end; a null message
 * yields an empty string.
 */
package app.solneno;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

class RecordFormatter
    extends Formatter
{

    @Override
    public String format( LogRecord theRec )
    {
        final String message = theRec.getMessage();
        return message == null ? "" : message;
    }

}
