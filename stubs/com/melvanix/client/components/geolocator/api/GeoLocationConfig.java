// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

/** The settings the client hands the component when it starts. */
public interface GeoLocationConfig {
	String getLibraryPath();

	String getLogDir();

	int getPingInterval();

	int getMaxReties();
}
