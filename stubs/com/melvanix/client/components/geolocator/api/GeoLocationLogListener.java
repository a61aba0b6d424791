// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

public interface GeoLocationLogListener {
	void onLog(String message);
}
