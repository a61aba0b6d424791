// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

/** Why a location has its status. */
public enum GeoLocationStatusState {
	OK, LOCATING, NOT_STARTED, BLOCKED_SERVICE, BLOCKED_SOFTWARE, UNCONFIRM_BOUNDARY,
	GEOCOMPLY_SDK_ERROR, COMPONENT_GEOLOCATOR_ERROR, GEOLOCATION_SERVICE_INTERNAL_ERROR
}
