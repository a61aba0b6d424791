/*
 * Receives the outcome of one geolocation request and forwards it to the geolocator's
 * HTTPResponseHandler: a successful response passes its body to requestSuccessful, while an error
 * calls requestFailed with no details. The path and parameters are kept to annotate the debug log
 * lines written before each hand-off.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.HTTPResponseHandler;

import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;

import java.util.Map;

class GeoLocationResponseListener implements HttpResponseListener {
    final String path;
    final Map    parameters;
    final HTTPResponseHandler handler;
    final GeoLocationClient owner;

    GeoLocationResponseListener(GeoLocationClient owner, String path, Map parameters, HTTPResponseHandler handler) {
        this.owner = owner;
        this.path = path;
        this.parameters = parameters;
        this.handler = handler;
    }
    
    @Override
    public void onResponse(HttpServiceResponse response) {
        GeoLocationClient.LOGGER.isDebug("GEO LOCATION: response from request path: " + path + ", parameters: " + this.parameters + " response: " + response.getBody());
        
        handler.requestSuccessful(response.getBody());
    }

    @Override
    public void onError(HttpResponseCode code) {
        // The response code appears only in this log line; the handler is not told which code
        // caused the failure.
        GeoLocationClient.LOGGER.isDebug("GEO LOCATION: request failed responseCode: " + code + ", path: " + path + ", parameters: " + parameters);
        
        handler.requestFailed();
    }

}
