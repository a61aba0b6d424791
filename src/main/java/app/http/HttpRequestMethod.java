package app.http;

/**
 * The HTTP methods the client sends.
 */
public enum HttpRequestMethod {
    GET, POST
}
