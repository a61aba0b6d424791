/*
 * Wraps one java.net HttpURLConnection for a single request. The constructor sets the method and
 * timeouts and turns caching off, writeBody stores an optional form body, execute sends it and
 * reads the reply, and getBody returns the reply text, which stays null until execute has run.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HttpConnection over java.net's HttpURLConnection. The timeout (milliseconds, 0 = none)
 * applies to connecting and to reading.
 */
public class HttpUrlConnection implements HttpConnection {
    private final HttpURLConnection connection;
    /**
     * Null means the request goes out with no body and the connection is never switched to output.
     */
    private String requestBody;
    private String body;

    public HttpUrlConnection(URL url, HttpRequestMethod method, int timeout) throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method.name());
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
    }

    protected HttpURLConnection getConnection() {
        return connection;
    }

    public void writeBody(String body) {
        requestBody = body;
    }

    /**
     * Sends the request and reads the whole answer; the body of an error answer is read too.
     */
    public HttpResponseCode execute() throws IOException {
        // Output mode and the form content type have to be set before getResponseCode opens the
        // exchange, and only when there is a body.
        if (requestBody != null) {
            byte[] data = requestBody.getBytes("UTF-8");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
        int code = connection.getResponseCode();
        // Codes of 400 and up carry their text on the error stream, so the page of a 404 still
        // ends up in the body.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // getErrorStream can return null when no body came, which leaves an empty string.
        body = in == null ? "" : read(in);
        return new HttpResponseCode(code);
    }

    public String getBody() {
        return body;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Collects 4096-byte chunks until read returns -1, then decodes all of it at once, so
            // a UTF-8 character split across chunks stays whole.
            for (int n; (n = in.read(buffer)) != -1;) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
