/*
 * Turns each incoming status change into a StatusChangeTask queued with invokeLater, so the call
 * returns at once and the wrapped listener later gets the same location object, in the order the
 * changes arrived.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusListener;

import javax.swing.SwingUtilities;

/**
 * Forwards status changes to the wrapped listener on the Swing event thread.
 */
class EdtStatusListener implements GeoLocationStatusListener {

	GeoLocationStatusListener listener;
	final GeoLocationPresenter presenter;

	public EdtStatusListener(GeoLocationPresenter geoLocationPresenter,
			GeoLocationStatusListener geoLocationStatusListener) {
		this.presenter = geoLocationPresenter;
		this.listener = geoLocationStatusListener;
	}

	@Override
	public void statusChanged(GeoLocation location) {
		SwingUtilities.invokeLater(new StatusChangeTask(this, location));
	}
}
