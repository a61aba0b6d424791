/*
 * Bridges replies from the request client to an HttpResponseListener: each reply is wrapped in an
 * HttpServiceResponse, then routed to onResponse when isOk holds or to onError with its code.
 */
package app.geolocation;

import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;

import com.melvanix.gfp.client.ResponseHandler;

import java.util.Map;

class GeoLocationCallback implements ResponseHandler {
    final HttpResponseListener listener;
    final GeoLocationRequester owner;
    
    GeoLocationCallback(GeoLocationRequester owner, HttpResponseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int id, int code, String requestName, Map headers, byte[] data) {
        // The body bytes are decoded with the platform default charset.
        HttpServiceResponse response = new HttpServiceResponse(new HttpResponseCode(code), new String(data));
        
        if (response.isOk()) {
            listener.onResponse(response);
        } else {
            listener.onError(response.getCode());
        }
    }

    @Override
    public void onStatus(int i) {
        // Every status notification, whatever its value, is reported as UNAVAILABLE.
        listener.onError(HttpResponseCode.UNAVAILABLE);
    }

}
