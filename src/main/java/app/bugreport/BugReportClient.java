/*
 * Turns a report's parameter map into a GET request URL and wraps it in an HttpRequestTask for a
 * dispatcher to run later. send builds, logs and packages the request but does not execute it.
 */
package app.bugreport;

import app.bugreport.dispatch.AsyncTask;
import app.http.HttpRequestMethod;
import app.http.HttpRequestTag;
import app.http.HttpRequestTask;
import app.http.HttpUrlConnection;
import app.http.UrlBuilder;
import app.logging.Log;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class BugReportClient {

    public AsyncTask send(String project, Map data, HttpRequestTag tag) {
        try {
            URL url = buildUrl("reportBug", project, data);
            Log.getInstance().debug(this, "Bug Report URL: " + url);
            HttpUrlConnection connection = new HttpUrlConnection(url, HttpRequestMethod.GET, 0);
            return new HttpRequestTask(connection, tag);
        } catch (IOException ioe) {
            // An IOException from URL building or connection setup is rethrown unchecked, so
            // callers of send see no checked failure.
            throw new RuntimeException(ioe);
        }
    }

    private URL buildUrl(String action, String host, Map data) {
        // The project string passed to send becomes the base of the URL.
        UrlBuilder urlBuilder = new UrlBuilder(host);
        urlBuilder.addParam("function", action);
        // The function parameter is added first. Every key and value is cast to String, so a map
        // holding any other type fails here with a ClassCastException.
        for (Iterator keys = data.keySet().iterator(); keys.hasNext();) {
            String param = (String) keys.next();
            urlBuilder.addParam(param, (String) data.get(param));
        }
        return urlBuilder.toUrl();
    }
}
