/*
 * Splits a query on '&' into a map from key to value, decoding each value from UTF-8 URL encoding;
 * null or blank input gives an empty map.
 */
package app.address;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class QueryParser {

    public static Map parseQuery(String s) {
        final Map map = new HashMap();
        if (s == null || s.trim().isEmpty())
            return map;
        final String[] params = s.split("&");
        for (String param : params) {
            try {
                // Limit 2 keeps later '=' in the value, so "a=b=c" maps a to "b=c", while "flag"
                // maps to "".
                String[] pair = param.split("=", 2);
                map.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return map;
    }

}
