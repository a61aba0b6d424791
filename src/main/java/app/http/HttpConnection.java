package app.http;

import java.io.IOException;

/**
 * One HTTP request: write the body (for POST), execute, then read the body of the answer.
 */
public interface HttpConnection {
    void writeBody(String body) throws IOException;

    HttpResponseCode execute() throws IOException;

    String getBody();
}
