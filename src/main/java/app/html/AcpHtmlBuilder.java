/*
 * Builds a one-cell HTML table from the two addresses a KeyPair selects in a fetched map, using
 * the first key's address as the image and the second's as the link.
 */
package app.html;

import app.logging.Log;

import java.util.Map;

import app.address.Address;

public class AcpHtmlBuilder implements HtmlBuilder
{
    private final Log log = Log.getInstance();
    private final KeyPair pair;

    public AcpHtmlBuilder(KeyPair pair)
    {
        this.pair = pair;
    }

    public String build(Map zipped)
    {
        // A key missing from the map yields null, which encodeQuery passes through and cellHtml
        // replaces with a new Address.
        return buildHtml((Address)zipped.get(pair.first),
                         (Address)zipped.get(pair.second));
    }

    private String buildHtml(Address image_url,
                             Address url)
    {
        String html = HtmlUtil.fillData("<html><head></head><body><table cellpadding='0'  cellspacing='0' border='0'>@DATA@</table></body></html>\n",
        HtmlUtil.fillData(
        "\n<tr>@DATA@</tr>\n",
            HtmlUtil.cellHtml(
                "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n",
                "\n<td><img src='@IMG@' border='0'></td>\n",
                HtmlUtil.encodeQuery(image_url),
                HtmlUtil.encodeQuery(url)
            )
        ));

        // The debug check avoids building the log message when debug is off.
        if (Log.isDebug(this)) log.debug(this, "Generated ACP-HTML: " + html);

        return html;
    }
}
