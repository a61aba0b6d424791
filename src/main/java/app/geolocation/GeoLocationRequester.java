/*
 * Implements HttpService on top of a GfpClient: send turns the path and parameters into a URL
 * string, then issues it under the request name "geolocation" with an empty header map. A
 * GeoLocationCallback then relays the reply to the caller's listener.
 */
package app.geolocation;

import app.http.HttpRequestMethod;
import app.http.HttpResponseListener;
import app.http.HttpService;
import app.http.UrlBuilder;

import com.melvanix.gfp.client.GfpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GeoLocationRequester implements HttpService {
    
    private final GfpClient client;
    
    public GeoLocationRequester(GfpClient client) {
        this.client = client;
    }
    
    @Override
    public void fetch(String path, HttpResponseListener callback) {
    }

    @Override
    public void send(HttpRequestMethod requestType, String path, Map parameters, HttpResponseListener callback) {
        String      requestName     = "geolocation";
        UrlBuilder  urlBuilder      = new UrlBuilder(path);
        
        // Every parameter key and value is cast to String, so a non-String entry raises
        // ClassCastException.
        for (String key : (Set<String>)parameters.keySet()) {
            urlBuilder.addParam(key, (String) parameters.get(key));
        }
        this.client.sendRequest(0, requestName, urlBuilder.toUrlString(), new HashMap(), new GeoLocationCallback(this, callback));
    }
}
