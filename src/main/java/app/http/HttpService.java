package app.http;

import java.util.Map;

/**
 * Sends HTTP requests and reports each outcome to its listener.
 */
public interface HttpService {
    /**
     * GET of the given URI.
     */
    void fetch(String uri, HttpResponseListener listener);

    /**
     * A request with the given parameters (String names to String values).
     */
    void send(HttpRequestMethod method, String uri, Map params, HttpResponseListener listener);
}
