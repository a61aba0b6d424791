package com.melvanix.gfp.client;

import java.util.Map;

/**
 * A result comes either as onResponse with headers and body, or as onStatus with only a code.
 */
public interface ResponseHandler {
	
    /**
     * on response from server
     *
     * @param requestId the id the request was sent with
     * @param statusCode the HTTP status code
     * @param message the status message
     */
    void onResponse(final int requestId, final int statusCode, final String message, final Map responseHeaders, final byte[] data);


    /**
     * on status event without headers or data, carrying the id the request was sent with
     */
    void onStatus(final int requestId);
   
}
