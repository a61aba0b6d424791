/*
 * Calling execute fills the result that getResult returns, so getResult gives null until execute
 * has run. getTag hands back the caller's tag unchanged.
 */
package app.http;

import app.bugreport.dispatch.AsyncTask;

import java.io.IOException;

/**
 * Runs one HttpConnection as an AsyncTask; the result is the HttpServiceResponse, UNAVAILABLE when
 * the request failed.
 */
public class HttpRequestTask implements AsyncTask {
    private final HttpConnection connection;
    private final HttpRequestTag tag;
    private HttpServiceResponse result;

    public HttpRequestTask(HttpConnection connection, HttpRequestTag tag) {
        this.connection = connection;
        this.tag = tag;
    }

    public void execute() {
        try {
            HttpResponseCode code = connection.execute();
            // Any returned code, OK or not, is stored together with the answer's body; only an
            // IOException falls back to UNAVAILABLE, without a body.
            result = new HttpServiceResponse(code, connection.getBody());
        } catch (IOException e) {
            result = new HttpServiceResponse(HttpResponseCode.UNAVAILABLE);
        }
    }

    public Object getTag() {
        return tag;
    }

    public Object getResult() {
        return result;
    }
}
