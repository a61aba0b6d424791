/*
 * Builds a two-by-two HTML table of linked images from a fetched map of keys to addresses. Each of
 * the four KeyPairs selects an image address (first) and a link address (second). Pairs 1 and 2
 * fill the top row and pairs 3 and 4 the bottom row, left to right. Each address goes through
 * encodeQuery, and cellHtml drops the anchor for a cell whose link is empty.
 */
package app.html;

import app.logging.Log;

import java.util.Map;

import app.address.Address;

public class BigHtmlBuilder implements HtmlBuilder
{
    private final Log log = Log.getInstance();
    /**
     * Set once in the constructor; build reads each pair's first key as the image and its second
     * key as the link.
     */
    private final KeyPair pair1;
    private final KeyPair pair2;
    private final KeyPair pair3;
    private final KeyPair pair4;

    public BigHtmlBuilder(KeyPair pair1, KeyPair pair2, KeyPair pair3, KeyPair pair4)
    {
        this.pair1 = pair1;
        this.pair2 = pair2;
        this.pair3 = pair3;
        this.pair4 = pair4;
    }

    /**
     * The eight lookups follow the parameter order buildHtml expects, image before link for each
     * pair; swapping them would put a link address into an img src.
     */
    public String build(Map zipped)
    {
        return buildHtml((Address)zipped.get(pair1.first),
                         (Address)zipped.get(pair1.second),
                         (Address)zipped.get(pair2.first),
                         (Address)zipped.get(pair2.second),
                         (Address)zipped.get(pair3.first),
                         (Address)zipped.get(pair3.second),
                         (Address)zipped.get(pair4.first),
                         (Address)zipped.get(pair4.second));
    }

    private String buildHtml(Address image_url_1,
                             Address url_1,
                             Address image_url_2,
                             Address url_2,
                             Address image_url_3,
                             Address url_3,
                             Address image_url_4,
                             Address url_4)
    {
        // Nesting runs inside out: cellHtml makes each td, fillData concatenates two cells into a
        // tr, and the outer fillData concatenates both rows into the table body in argument order.
        String html = HtmlUtil.fillData("<html><head></head><body><table cellpadding='0'  cellspacing='0' border='0'>@DATA@</table></body></html>\n",
        HtmlUtil.fillData(
        "\n<tr>@DATA@</tr>\n",
            HtmlUtil.cellHtml(
                "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n",
                "\n<td><img src='@IMG@' border='0'></td>\n",
                HtmlUtil.encodeQuery(image_url_1),
                HtmlUtil.encodeQuery(url_1)
            ),
            HtmlUtil.cellHtml(
                "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n",
                "\n<td><img src='@IMG@' border='0'></td>\n",
                HtmlUtil.encodeQuery(image_url_2),
                HtmlUtil.encodeQuery(url_2)
            )
        ),
        HtmlUtil.fillData(
        "\n<tr>@DATA@</tr>\n",
            HtmlUtil.cellHtml(
                "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n",
                "\n<td><img src='@IMG@' border='0'></td>\n",
                HtmlUtil.encodeQuery(image_url_3),
                HtmlUtil.encodeQuery(url_3)
            ),
            HtmlUtil.cellHtml(
                "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n",
                "\n<td><img src='@IMG@' border='0'></td>\n",
                HtmlUtil.encodeQuery(image_url_4),
                HtmlUtil.encodeQuery(url_4)
            )
        )
        );

        if (Log.isDebug(this)) log.debug(this, "Generated big-HTML: " + html);

        return html;
    }
}
