/*
 * Relays the outcome of one geolocation GET request back to the component's HTTPResponseHandler,
 * logging at debug level either way. The request's path and parameters are kept only for those log
 * lines.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.HTTPResponseHandler;

import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;

import java.util.Map;

class GeoLocatorRequestCallback implements HttpResponseListener {

    final String path;
    final Map parameters;
    final HTTPResponseHandler handler;
    final GeoLocator owner;

    GeoLocatorRequestCallback(GeoLocator locator, String aPath, Map someParams, HTTPResponseHandler responseHandler) {
        owner = locator;
        path = aPath;
        parameters = someParams;
        handler = responseHandler;
    }

    @Override
    public void onResponse(HttpServiceResponse response) {
        GeoLocator.LOG.debug("GEO LOCATION: response from request path: " + path + ", parameters: " + parameters + " response: " + response.getBody());
        // The response body is passed on whole, with no check of its content.
        handler.requestSuccessful(response.getBody());
    }

    @Override
    public void onError(HttpResponseCode responseCode) {
        // The response code is neither logged nor forwarded; the handler only learns that the
        // request failed.
        GeoLocator.LOG.debug("GEO LOCATION: request failed path: " + path + ", parameters: " + parameters);
        handler.requestFailed();
    }

}
