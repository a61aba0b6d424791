// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

/** Receives the outcome of one HTTP request that the component asked the client to send. */
public interface HTTPResponseHandler {
	void requestSuccessful(String body);

	void requestFailed();
}
