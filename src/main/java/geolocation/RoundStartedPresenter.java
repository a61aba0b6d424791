/*
 * Geolocation presenter for a round start: after the base update shows the panel for an unsuitable
 * status, it tells the game table listener that a round started at this table's id. A suitable
 * status only hides the panel and clears the block, with no call to the listener.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.focus.BlockListener;
import app.messages.MessageFormatter;
import poker.game.GameTableListener;
import table.TableContext;

public class RoundStartedPresenter extends GeoLocationPresenter {

	private GameTableListener listener;
	private final TableContext tableContext;

	public RoundStartedPresenter(GeoLocationPanel panel,
			GeoLocationService locationService, MessageFormatter formatter,
			GameTableListener listener, TableContext tableContext,
			BlockListener blockListener) {
		super(panel, locationService, formatter, blockListener);
		this.listener = listener;
		this.tableContext = tableContext;
	}

	@Override
	protected void updateLocation(GeoLocation location) {
		super.updateLocation(location);
		listener.onTableRoundStarted(tableContext.getTableId());
	}

}
