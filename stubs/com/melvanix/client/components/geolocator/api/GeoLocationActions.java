// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

import java.util.Map;

/** What the client does for the component: supply its configuration and send its HTTP requests. */
public interface GeoLocationActions {
	GeoLocationConfig bootstrap();

	void httpGETRequest(String path, Map parameters, HTTPResponseHandler handler);
}
