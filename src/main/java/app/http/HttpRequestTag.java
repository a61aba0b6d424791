package app.http;

/**
 * Travels with a request and comes back with its response: a request key telling the kind of
 * request, and the caller's data.
 */
public class HttpRequestTag {
    private final int requestKey;
    private final Object userData;

    public HttpRequestTag(int requestKey, Object userData) {
        this.requestKey = requestKey;
        this.userData = userData;
    }

    public HttpRequestTag(Object userData) {
        this(0, userData);
    }

    public int getRequestKey() {
        return requestKey;
    }

    public Object getUserData() {
        return userData;
    }

    @Override
    public String toString() {
        return "HttpRequestTag{requestKey=" + requestKey + ", userData=" + userData + "}";
    }
}
