package app.http;

/**
 * One link of the links configuration: its description, URL, string key (name), whether it opens
 * in an external browser, and its title text (body, "" until a translation is set).
 */
public class HttpRequestInfo {
    private final String description;
    private final String url;
    private final String name;
    private final boolean external;
    private String body;

    public HttpRequestInfo(String description, String url, String name, String external, String body) {
        this.description = description;
        this.url = url;
        this.name = name;
        this.external = Boolean.parseBoolean(external);
        this.body = body == null ? "" : body;
    }

    public HttpRequestInfo(String description, String url, String name, String external) {
        this(description, url, name, external, "");
    }

    /**
     * A plain URL used as a link.
     */
    public HttpRequestInfo(String url) {
        this(null, url, null, null, "");
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL, as the token that replaces a linkserver:// or crmserver:// prefix.
     */
    public String getToken() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether the link opens in an external browser.
     */
    public boolean isExternal() {
        return external;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
