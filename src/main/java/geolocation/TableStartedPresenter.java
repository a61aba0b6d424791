/*
 * Geolocation presenter for a table start: after the base update shows the panel for an unsuitable
 * status, it reports the table start to the game table listener by table id. A suitable status
 * hides the panel and clears the block without that call.
 */
package geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.focus.BlockListener;
import app.messages.MessageFormatter;
import poker.game.GameTableListener;
import table.TableContext;

public class TableStartedPresenter extends GeoLocationPresenter {

	private GameTableListener listener;
	private TableContext tableContext;

	public TableStartedPresenter(GeoLocationPanel panel,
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
		listener.onTableStarted(tableContext.getTableId());
	}
}
