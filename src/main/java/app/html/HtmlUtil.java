package app.html;

import app.address.Address;
import app.address.InvalidAddressException;

public class HtmlUtil
{
    /**
     * Encodes ampersands in the query as entities for use in an HTML attribute. For example,
     * "a?x=1&y=2" becomes "a?x=1&amp;y=2". Returns null for a null address or null content.
     */
    public static Address encodeQuery(Address url)
    {
        if (url == null) return null;

        String content = url.getContent();
        if (content == null) return null;

        String base = content;
        String query = "";
        StringBuilder encodedQuery = new StringBuilder();

        // detect a query in the url
        int query_start = content.indexOf('?');
        // A '?' with nothing after it leaves the content unchanged.
        if ((query_start != -1) && (query_start + 1 < content.length()))
        {
            // separate base from query
            base = content.substring(0, query_start);
            query = content.substring(query_start + 1, content.length());

            // iterate through the query looking for &amps
            for (int i = 0; i < query.length(); i++)
            {
                // if matched, we can advance the cursor past the ampersand
                if (query.charAt(i) == '&')
                {
                    encodedQuery.append("&amp;");
                    // An ampersand that already starts "&amp;" is written once and its four
                    // remaining characters are skipped. In "x=1&amp;y=2", i goes from 3 to 7, so
                    // the loop resumes at 'y'.
                    if ( ((i + "&amp;".length()) <= query.length()) &&
                         (query.substring(i, i + "&amp;".length()).equals("&amp;")) )
                    {
                        i = i + "&amp;".length() - 1;
                    }
                }
                else
                {
                    encodedQuery.append(query.charAt(i));
                }
            }

            base = base + "?" + encodedQuery.toString();
        }

        // The scheme is kept and only the content is rebuilt. If that fails, the address passed in
        // is returned.
        try
        {
            url = new Address(url.getScheme(), base);
        }
        catch (InvalidAddressException e)
        {
            // leave the original untouched
        }

        return url;
    }

    public static String fillData(String original, String ... data)
    {
        StringBuffer buf = new StringBuffer();
        for (String entry: data) buf.append(entry);
        return original.replace("@DATA@", buf.toString());
    }

    /**
     * The no-link template is used only when the link address has empty content; null addresses
     * are replaced with empty ones first.
     */
    public static String cellHtml(String withUrl,
                                  String noUrl,
                                  Address image,
                                  Address url)
    {
        image = nonNull(image);
        url = nonNull(url);

        boolean missingUrl = url.getContent().length() == 0;

        String selected = missingUrl ? noUrl : withUrl;

        // The link uses the whole address string, while the image uses only its content.
        return selected.replace("@LINK@", escapeAttribute(url.toString())).
                        replace("@IMG@", escapeAttribute(image.getContent()));
    }

    /**
     * The templates quote attributes with single quotes, so the single quote must be escaped as
     * well as the double quote.
     */
    private static String escapeAttribute(String value)
    {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\'': out.append("&#39;"); break;
                case '"': out.append("&quot;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static Address nonNull(Address url)
    {
        if (url == null)
        {
            url = new Address();
        }
        return url;
    }
}
