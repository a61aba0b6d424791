package app.table3;

import app.messages.MessageFormatter;

import app.lobby4.LobbyId;

import app.table.LobbyManager;

import app.events2.Refreshable;

import app.view.PanelLayer;

/**
 * Registers itself for its seat when built and removes itself in dispose, so the registry keeps
 * no reference after disposal. The header starts hidden.
 */
public class TableScreen extends PanelLayer implements Refreshable {
	private final LobbyManager seatRegistry;
	private final LobbyId seat;

	public TableScreen(LobbyManager seatRegistry, LobbyId seat, HeaderPanel header, MessageFormatter formatter) {
		super(false, ZORDER_10, formatter);
		this.seatRegistry = seatRegistry;
		this.seat = seat;
		setLayer(header);
		((HeaderPanel) getLayer()).setVisible(false);
		registerSeat();
	}

	@Override
	public void dispose() {
		super.dispose();
		unregisterSeat();
	}

	/**
	 * refresh hides the header panel and close shows it again.
	 */
	@Override
	public void refresh() {
		((HeaderPanel) getLayer()).setVisible(false);
	}

	@Override
	public void close() {
		((HeaderPanel) getLayer()).setVisible(true);
	}

	private void unregisterSeat() {
		seatRegistry.removeListener(seat, this);
	}

	private void registerSeat() {
		seatRegistry.addListener(seat, this);
	}
}
