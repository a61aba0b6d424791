/*
 * Listens to a geolocation service and turns each status into panel updates and a geolocation
 * block on the app. Service callbacks come through an EdtStatusListener, so statusChanged and the
 * panel calls it makes run on the Swing event thread. An unsuitable status turns the location's
 * states into messages, shows either a retry offer (for an unknown location) or a plain message,
 * shows the panel and adds the block. A suitable status hides the panel and removes the block.
 * Subclasses extend updateLocation to notify other parts once the panel is updated.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusListener;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusState;

import app.focus.BlockListener;
import app.focus.BlockReason;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.PanelLayer;

import java.util.ArrayList;
import java.util.List;

public class GeoLocationPresenter extends PanelLayer implements
		GeoLocationStatusListener {
	final GeoLocationService service;
	private BlockListener blockListener;
	private final EdtStatusListener edtStatusListener;

	public GeoLocationPresenter(GeoLocationPanel panel,
			GeoLocationService locationService, MessageFormatter formatter,
			BlockListener blockListener) {
		super(false, PanelLayer.ZORDER_10, formatter);

		this.service = locationService;
		this.blockListener = blockListener;
		// status updates are handled on the Swing event thread
		this.edtStatusListener = new EdtStatusListener(this, this);
		service.addStatusListener(edtStatusListener);
		setLayer(panel);
		setController(new PanelController());
	}

	private void hideView() {
		((GeoLocationPanel) getLayer()).hidePanel();
	}

	/**
	 * The first translated message becomes the label text and the full list becomes the popup
	 * text; an empty state list gives an empty label.
	 */
	protected void updateLocation(GeoLocation location) {
		List msgs = translateStates(location.getState());

		if (location.isUnknown()) {
			showUnknownDialog(msgs);
		} else {
			String joined = join(msgs, "\n\n");
			((GeoLocationPanel) getLayer()).showMessage(firstOrEmpty(msgs),
					joined);
		}

		((GeoLocationPanel) getLayer()).showPanel();
	}

	private void showUnknownDialog(List msgs) {
		// Remaining attempts: for example, a maximum of 3 with 1 made gives 2, and 0 or less
		// leaves the panel's retry button disabled.
		int attempts = service.getMaxRetries() - service.getRetriesMade();
		RetryAction retryAction = new RetryAction(this);
		String message = getMessages().format(
				LocalizationKey.GEOLOCATION_UNKNOWN);
		String htmlMessage = join(msgs, "<br/><br/>");
		((GeoLocationPanel) getLayer()).showRetry(message, htmlMessage,
				retryAction, attempts);
	}

	@Override
	public void statusChanged(GeoLocation location) {
		// Any other status leaves the panel and the block unchanged.
		switch (location.getStatus()) {
		case UNSUITABLE:
			this.updateLocation(location);
			// The block is added after updateLocation, so a subclass hook there runs before the
			// block is in place.
			blockListener.addBlock(BlockReason.GEOLOCATION_BLOCK);
			break;
		case SUITABLE:
			hideView();
			blockListener.removeBlock(BlockReason.GEOLOCATION_BLOCK);
			break;
		}
	}

	@Override
	public void dispose() {
		// Removes the wrapper registered in the constructor, because the service holds the wrapper
		// and not this presenter.
		service.removeStatusListener(edtStatusListener);
		((GeoLocationPanel) getLayer()).hidePanel();
	}

	private List translateStates(List states) {
		List msgs = new ArrayList();
		for (Object objState : states) {
			GeoLocationStatusState state = (GeoLocationStatusState) objState;
			msgs.add(translateState(state));
		}
		return msgs;
	}

	/**
	 * Each state maps to one localized message; the listed error states and any state not listed
	 * share the unconfirmed-boundary message.
	 */
	private String translateState(GeoLocationStatusState state) {
		switch (state) {
		case LOCATING:
			return formatMessage(LocalizationKey.GEOLOCATION_LOCATING,
					new Object[0]);
		case OK:
			return formatMessage(LocalizationKey.GEOLOCATION_UNSUITABLE,
					new Object[0]);
		case BLOCKED_SERVICE:
			return formatMessage(LocalizationKey.GEOLOCATION_BLOCKED_SERVICE,
					new Object[0]);
		case BLOCKED_SOFTWARE:
			return formatMessage(LocalizationKey.GEOLOCATION_BLOCKED_SOFTWARE,
					new Object[0]);
		case GEOCOMPLY_SDK_ERROR:
		case COMPONENT_GEOLOCATOR_ERROR:
		case GEOLOCATION_SERVICE_INTERNAL_ERROR:
		case NOT_STARTED:
		case UNCONFIRM_BOUNDARY:
			return formatMessage(LocalizationKey.GEOLOCATION_UNCONFIRM_BOUNDARY,
					new Object[0]);
		}

		return formatMessage(LocalizationKey.GEOLOCATION_UNCONFIRM_BOUNDARY,
				new Object[0]);
	}

	private String firstOrEmpty(List msgs) {
		if (msgs.isEmpty()) {
			return "";
		}
		return (String) msgs.get(0);
	}

	private String join(List msgs, String separator) {
		StringBuilder sb = new StringBuilder();
		for (String msg : (List<String>) msgs) {
			sb.append(msg).append(separator);
		}
		return sb.toString();
	}
}
