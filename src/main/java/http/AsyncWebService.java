/*
 * Requests leave through an AsyncDispatcher whose callback is this service. send turns the uri and
 * params into an HttpUrlConnection and dispatches it as an HttpRequestTask tagged with the
 * listener. onResult later takes the listener back out of that tag and calls it with the response
 * or its error code.
 */
package http;

import app.bugreport.dispatch.AsyncDispatcher;
import app.bugreport.dispatch.AsyncTask;
import app.bugreport.dispatch.TaskCallback;
import app.http.HttpRequestMethod;
import app.http.HttpRequestTag;
import app.http.HttpRequestTask;
import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;
import app.http.HttpUrlConnection;
import app.http.UrlBuilder;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs HTTP requests on the executor and answers each listener there: parameters go into the query
 * of a GET and into the body of any other method.
 */
public class AsyncWebService implements app.http.HttpService, TaskCallback {
    private final AsyncDispatcher dispatcher;
    private final int timeout;

    public AsyncWebService(Executor executor, int timeout) {
        // Passing this makes the dispatcher call onResult when each dispatched task ends.
        this.dispatcher = new AsyncDispatcher(executor, this);
        this.timeout = timeout;
    }

    public void fetch(String uri, HttpResponseListener listener) {
        send(HttpRequestMethod.GET, uri, null, listener);
    }

    public void send(HttpRequestMethod method, String uri, Map params, HttpResponseListener listener) {
        UrlBuilder request = new UrlBuilder(uri);
        if (params != null) {
            for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                // Keys and values must be Strings, since any other type throws ClassCastException,
                // which the catch below does not cover.
                request.addParam((String) entry.getKey(), (String) entry.getValue());
            }
        }
        boolean get = method == HttpRequestMethod.GET;
        try {
            // A non-GET request keeps the bare uri, so its params are written only into the body
            // and are not repeated in the query.
            HttpUrlConnection connection = new HttpUrlConnection(get ? request.toUrl() : new URL(uri), method, timeout);
            if (!get) connection.writeBody(request.encodeParams());
            dispatcher.dispatch(new HttpRequestTask(connection, new HttpRequestTag(listener)));
        } catch (IOException | IllegalArgumentException e) {
            // A failure here reaches the listener at once on the caller's thread, not through the
            // executor, and nothing is dispatched.
            listener.onError(HttpResponseCode.UNAVAILABLE);
        }
    }

    public void onResult(AsyncTask task) {
        // The user data is the listener wrapped into the HttpRequestTag in send.
        HttpResponseListener listener = (HttpResponseListener) ((HttpRequestTag) task.getTag()).getUserData();
        HttpServiceResponse response = (HttpServiceResponse) task.getResult();
        if (response.isOk()) {
            listener.onResponse(response);
        } else {
            listener.onError(response.getCode());
        }
    }
}
