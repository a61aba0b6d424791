/*
 * Text source whose text is the remaining time from a RemainingTimeSource, read again on each call
 * and formatted compactly as a duration.
 */
package app.status;

import app.messages.TimeFormatter;
import clock2.RemainingTimeSource;

public class FormattedTextSource implements TextSource
{
    private RemainingTimeSource source;
    private TimeFormatter formatter;
    
    public FormattedTextSource(final RemainingTimeSource source, final TimeFormatter formatter)
    {
        this.source = source;
        this.formatter = formatter;
    }
    
    public String getText()
    {
        return formatter.formatDurationCompact(source.getRemainingTime());
    }
}
