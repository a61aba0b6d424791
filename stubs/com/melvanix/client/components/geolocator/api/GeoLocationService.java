// Stand-in for the geolocation component's API (com.melvanix.client.components.geolocator.api),
// which no registry serves: only the members the client calls.
// The real component locates the player with a native engine; this one asks the server instead:
// it sends GET "status" (parameters userId, partnerId) through the client's GeoLocationActions,
// which the client routes to /geolocation/status, and takes the answer "SUITABLE" or
// "UNSUITABLE" as the status. A failed request leaves the location UNKNOWN, to be retried.
package com.melvanix.client.components.geolocator.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeoLocationService {
	private final List statusListeners = new CopyOnWriteArrayList();
	private final List logListeners = new CopyOnWriteArrayList();
	private GeoLocationActions actions;
	private int maxRetries;
	private int retriesMade;
	private Map parameters;
	private volatile GeoLocation location = new GeoLocation(GeoLocation.Status.UNKNOWN, GeoLocationStatusState.NOT_STARTED, 0);

	public void init(GeoLocationActions actions) {
		this.actions = actions;
		maxRetries = actions.bootstrap().getMaxReties();
		log("initialized, max retries " + maxRetries);
	}

	public void start(long userId, String partnerId) {
		parameters = new HashMap();
		parameters.put("userId", String.valueOf(userId));
		parameters.put("partnerId", partnerId);
		locate();
	}

	public void retry() {
		retriesMade++;
		locate();
	}

	public void dispose() {
		statusListeners.clear();
		logListeners.clear();
	}

	public GeoLocation getGeoLocation() {
		return location;
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public int getRetriesMade() {
		return retriesMade;
	}

	public void addStatusListener(GeoLocationStatusListener listener) {
		statusListeners.add(listener);
	}

	public void removeStatusListener(GeoLocationStatusListener listener) {
		statusListeners.remove(listener);
	}

	public void addLogListener(GeoLocationLogListener listener) {
		logListeners.add(listener);
	}

	private void locate() {
		update(new GeoLocation(GeoLocation.Status.UNKNOWN, GeoLocationStatusState.LOCATING, 0));
		actions.httpGETRequest("status", parameters, new HTTPResponseHandler() {
			public void requestSuccessful(String body) {
				boolean suitable = "SUITABLE".equals(body.trim());
				update(new GeoLocation(suitable ? GeoLocation.Status.SUITABLE : GeoLocation.Status.UNSUITABLE,
						GeoLocationStatusState.OK, 0));
			}

			public void requestFailed() {
				update(new GeoLocation(GeoLocation.Status.UNKNOWN, GeoLocationStatusState.GEOLOCATION_SERVICE_INTERNAL_ERROR, 1));
			}
		});
	}

	private void update(GeoLocation newLocation) {
		location = newLocation;
		log("status " + newLocation.getStatus() + ", state " + newLocation.getState());
		for (Object listener : statusListeners) {
			((GeoLocationStatusListener) listener).statusChanged(newLocation);
		}
	}

	private void log(String message) {
		for (Object listener : logListeners) {
			((GeoLocationLogListener) listener).onLog(message);
		}
	}
}
