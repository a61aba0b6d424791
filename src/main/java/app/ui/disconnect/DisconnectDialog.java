package app.ui.disconnect;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import table.TableContext;
import app.view.PanelLayer;

/**
 * A dialog that displays some message when the table connection
 * is either lost or the table is closed.
 *
 */
public class DisconnectDialog extends PanelLayer {

	private final TableContext game;
	/**
	 * Created with the field, so it exists before the constructor registers it.
	 */
	private final DisconnectListener listener = new DisconnectListener(this);

	/**
	 *
	 * @param panel The inner panel that will display our message
	 */
	public DisconnectDialog(MessagePanel panel, MessageFormatter formatter, TableContext game) {

		super(false, DISCONNECT_LAYER, formatter);

		this.game = game;
		// Registered here and removed only in dispose. Until dispose runs, the table keeps this
		// dialog reachable.
		this.game.getTable().addListener(listener);

		setLayer(panel);
	}

	/**
	 * Rebuilds the text from the table's current state rather than from the last event. Closed
	 * takes precedence over disconnected.
	 */
	@Override
	public void notifyController() {
		if (game.getTable().getService().isVelleBex()) {
			((MessagePanel) getLayer()).setMessage(formatMessage(LocalizationKey.TABLE_CLOSED_MESSAGE));
		} else {
			((MessagePanel) getLayer()).setMessage(formatMessage(LocalizationKey.DISCONNECTED_MESSAGE));
		}
		
		// A hidden service keeps the panel invisible whatever the message.
		boolean hideIfVisible = game.getTable().getService().isHidden();
		((MessagePanel) getLayer()).setVisible(!hideIfVisible);
	}

	@Override
	public void dispose() {
		game.getTable().removeListener(listener);
	}
}
