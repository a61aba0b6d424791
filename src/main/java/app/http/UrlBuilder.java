package app.http;

import params.ClientSettings;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Builds a URL from a base, path segments and form-encoded (UTF-8) parameters, kept in the order
 * they were added; encodeParams alone gives a form body such as "function=heartbeat&version=1".
 */
public class UrlBuilder {
    private final StringBuilder base;
    private final StringBuilder params = new StringBuilder();

    public UrlBuilder() {
        this("");
    }

    public UrlBuilder(String base) {
        this.base = new StringBuilder(base);
    }

    /**
     * Adds the settings to the link URL as query parameters. The external flag tells a link that
     * opens in an external browser; the parameters are the same for both. A parameter that the
     * URL holds already is not added again.
     */
    public static String build(boolean external, String url, ClientSettings settings) {
        UrlBuilder builder = new UrlBuilder(url);
        for (Iterator i = settings.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            if (!url.matches("(?s).*[?&]" + Pattern.quote(encode((String) e.getKey())) + "=.*")) {
                builder.addParam((String) e.getKey(), (String) e.getValue());
            }
        }
        return builder.toUrlString();
    }

    public UrlBuilder appendPath(String path) {
        if (base.length() > 0 && base.charAt(base.length() - 1) != '/' && !path.startsWith("/")) {
            base.append('/');
        }
        base.append(path);
        return this;
    }

    /**
     * A null value is sent as an empty one.
     */
    public UrlBuilder addParam(String key, String value) {
        if (params.length() > 0) {
            params.append('&');
        }
        params.append(encode(key)).append('=').append(encode(value == null ? "" : value));
        return this;
    }

    public String encodeParams() {
        return params.toString();
    }

    public String toUrlString() {
        if (params.length() == 0) {
            return base.toString();
        }
        // A link-server placeholder ("linkserver://linkId=X") holds a query already.
        boolean query = base.indexOf("?") >= 0 || base.toString().matches("(?i)(linkserver|crmserver)://.+");
        return base + (query ? "&" : "?") + params;
    }

    public URL toUrl() {
        try {
            return new URL(toUrlString());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Malformed URL: " + toUrlString(), e);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException cannotHappen) {
            throw new AssertionError("UTF-8 is unknown");
        }
    }
}
