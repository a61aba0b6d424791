/*
 * Turns a map of keys to fetched addresses into an HTML string.
 */
package app.html;

import java.util.Map;

public interface HtmlBuilder
{
    public String build(Map zipped);
}
