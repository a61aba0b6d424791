/*
 * Event-thread task that passes one location to the dispatcher's listener field, reading that
 * field when the task runs rather than when it was queued.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;

class StatusChangeTask implements Runnable {

	final GeoLocation location;
	final EdtStatusListener dispatcher;

	StatusChangeTask(EdtStatusListener dispatcher,
			GeoLocation location) {
		this.dispatcher = dispatcher;
		this.location = location;
	}

	@Override
	public void run() {
		dispatcher.listener.statusChanged(location);
	}

}
