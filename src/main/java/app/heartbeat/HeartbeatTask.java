/*
 * Sends one POST carrying the login token to the link URL each time the controller runs it on the
 * executor. The timeout and certificate handling come from the config. Whatever happens, it
 * reports completion to the listener afterwards, preceded by a failure report if anything threw.
 */
package app.heartbeat;

import app.http.HttpConnection;
import app.http.HttpRequestMethod;
import app.http.UrlBuilder;
import app.logging.Log;
import app.net.ssl.HttpRequestFactory;

import java.net.URL;

import static app.util.Preconditions.checkState;

/**
 * Sends a heartbeat request with the login token to the link URL and reports
 * the outcome to the listener.
 */
class HeartbeatTask implements Runnable {

    private final HeartbeatEvents listener;
    private final URL url;
    private final HeartbeatConfig config;
    private final HttpRequestFactory requestFactory;

    HeartbeatTask(HeartbeatEvents listener, URL url, HeartbeatConfig config) {
        this.listener = listener;
        this.url = url;
        this.config = config;
        // One request factory per task, reused across runs.
        requestFactory = new HttpRequestFactory();
    }

    @Override
    public void run() {
        try {
            HttpConnection request = requestFactory.createRequest(url, HttpRequestMethod.POST, 
            	config.timeoutMs(),
            	config.doNotValidateCerts()); // ignore cert errors
            request.writeBody(buildPayload());
            request.execute();
        }
        catch (Throwable nextException) {
            Log.getInstance().warn(this, "Heartbeat task failed with error: " + nextException.getMessage());
            listener.onHeartbeatTaskFailed(nextException.toString());
        }

        // Placed outside the try, so completion is sent after success and failure alike; the
        // controller's pending count depends on it.
        listener.onHeartbeatTaskCompleted();
    }

    private String buildPayload() {
    	String token = config.token();
        // A null or empty token fails here and, through the catch in run, is reported as a failed
        // heartbeat.
        checkState(token != null, "Token can't be null when sending heartbeats");
        checkState(token.length() > 0, "Token can't be en empty string when sending heartbeats");
        // Form-encodes three parameters: the function name, version 1 and the token.
        UrlBuilder builder = new UrlBuilder();
        builder.addParam("function", "heartbeat");
        builder.addParam("version", "1");
        builder.addParam("token", token);
        return builder.encodeParams();
    }
}
