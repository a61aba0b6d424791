/*
 * Text source giving the clock's current instant formatted as date and time, read again from the
 * clock on each getText call.
 */
package app.status;

import app.messages.DefaultTimeFormatter;
import clock.Clock;

public class ServerTextSource implements TextSource
{
    private Clock source;
    private DefaultTimeFormatter formatter;
    
    public ServerTextSource(final Clock source, final DefaultTimeFormatter formatter)
    {
        this.source = source;
        this.formatter = formatter;
    }
    
    public String getText()
    {
        return formatter.formatDateTime(source.instant());
    }
}
