package com.melvanix.gfp.client;

import java.util.Map;

/**
 * A result comes either as onResponse with headers and body, or as onStatus with only a code.
 */
public interface ResponseHandler {
	
    /**
     * on response from server
     *
     * @param contentLength length of returned binary content
     * @param contentType data format used in content
     */
    void onResponse(final int responseCode, final int contentLength, final String contentType, final Map responseHeaders, final byte[] data);


    /**
     * on status code event without headers or data
     */
    void onStatus(final int responseCode);
   
}
