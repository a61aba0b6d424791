/*
 * Geolocation presenter that refreshes the table session after each unsuitable-status update, once
 * the panel shows the message or retry offer; a suitable status goes through the base class with
 * no refresh.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.focus.BlockListener;
import app.messages.MessageFormatter;
import app.table2.TableSession;

public class SessionRefreshPresenter extends GeoLocationPresenter {

	private TableSession session;

	public SessionRefreshPresenter(GeoLocationPanel panel,
			GeoLocationService locationService, MessageFormatter formatter,
			TableSession session, BlockListener blockListener) {
		super(panel, locationService, formatter, blockListener);
		this.session = session;
	}

	@Override
	protected void updateLocation(GeoLocation location) {
		super.updateLocation(location);
		session.refresh();
	}

}
