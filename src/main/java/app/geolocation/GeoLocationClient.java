/*
 * Implements the geolocator component's actions by returning a config built once in the
 * constructor and forwarding GET requests to an HttpService. Each request path gets the prefix
 * "/geolocation/" and is paired with a GeoLocationResponseListener that holds the path, parameters
 * and the caller's handler, so the reply reaches that handler.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import com.melvanix.client.components.geolocator.api.GeoLocationConfig;
import com.melvanix.client.components.geolocator.api.HTTPResponseHandler;

import app.client2.ClientSettings;
import app.http.HttpRequestMethod;
import app.http.HttpResponseListener;
import app.http.HttpService;
import app.logging.Log;

import java.util.Map;

public class GeoLocationClient implements GeoLocationActions{
    
    static final Log LOGGER = Log.getInstance();
    
    private final GeoLocatorConfig config;
    private final HttpService requester;

    public GeoLocationClient(String clientVersion, ClientSettings clientSettings, HttpService requester) {
        
        this.config = new GeoLocatorConfig(clientVersion, clientSettings);
        this.requester = requester;
    }
    
	@Override
    public GeoLocationConfig bootstrap() {
        return this.config;
    }

    @Override
    public void httpGETRequest(String path, Map parameters, HTTPResponseHandler geoLocationResponseHandler) {
        HttpResponseListener listener = new GeoLocationResponseListener(this, path, parameters, geoLocationResponseHandler);
        
        // For example, path "lookup" becomes "/geolocation/lookup"; the parameter map is passed on
        // unchanged.
        this.requester.send(HttpRequestMethod.GET, "/geolocation/" + path, parameters, listener);
    }
}
