// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
package com.melvanix.client.components.geolocator.api;

import java.util.Collections;
import java.util.List;

/** One result of the location check: its status, the states behind it, and an error code (0 = none). */
public class GeoLocation {
	public enum Status {
		UNKNOWN, SUITABLE, UNSUITABLE
	}

	private final Status status;
	private final List state;
	private final int errorCode;

	public GeoLocation(Status status, GeoLocationStatusState state, int errorCode) {
		this.status = status;
		this.state = Collections.singletonList(state);
		this.errorCode = errorCode;
	}

	public Status getStatus() {
		return status;
	}

	/** The GeoLocationStatusState values behind the status. */
	public List getState() {
		return state;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean isSuitable() {
		return status == Status.SUITABLE;
	}

	public boolean isUnknown() {
		return status == Status.UNKNOWN;
	}
}
