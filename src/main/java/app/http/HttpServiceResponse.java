package app.http;

/**
 * The code and body of one HTTP response.
 */
public class HttpServiceResponse {
    private final HttpResponseCode code;
    private final String body;

    public HttpServiceResponse(HttpResponseCode code, String body) {
        this.code = code;
        this.body = body;
    }

    /**
     * A response without a body, e.g. for a request that failed before an answer came.
     */
    public HttpServiceResponse(HttpResponseCode code) {
        this(code, null);
    }

    public HttpResponseCode getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public boolean isOk() {
        return code.isOk();
    }

    /**
     * OK and carrying a body.
     */
    public boolean isValid() {
        return isOk() && body != null;
    }

    @Override
    public String toString() {
        return "HttpServiceResponse{code=" + code + ", body=" + body + "}";
    }
}
