package gfp.net;

import com.melvanix.gfp.client.ResponseHandler;
import java.util.Map;

/**
 * Holds state for HTTP requests waiting for a response.
 */
final class PendingRequest {

    /** The external request id.*/
    private final int requestId;

    /** Callback to be notified of the result of the request*/
    private final ResponseHandler callback;

    /**
     * Construct a new PendingRequest instance.
     * @param requestId the external request id
     * @param callback The callback associated to the request*/
    PendingRequest(int requestId, ResponseHandler callback) {
        // requestId is the caller's external id, never the internal one sent on the wire.
        this.requestId = requestId;
        this.callback = callback;
    }

    /**
     * Returns the  given requestIdentifier
     */
    int getRequestId() {
        return requestId;
    }

    /**
     * This method is called with the response parameters. The parameters
     * will be passed to the registered callback.
      *
     * @param statusCode The HTTP status code.
     * @param message the HTTP status message
     * @param headers from the response header
     * @param payload the actual response
     */
    void complete(int statusCode, String message, Map headers,
                  byte[] payload) {

        // The callback receives the external id, so callers never see internal ids.
        callback.onResponse(requestId, statusCode, message,
                            headers, payload);
    }
}
