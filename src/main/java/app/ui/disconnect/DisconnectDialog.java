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

		super(false, ZORDER_40, formatter);

		this.game = game;
		// Registered here and removed only in dispose. Until dispose runs, the table keeps this
		// dialog reachable.
		this.game.getTable().getHandContext().addListener(listener);

		setLayer(panel);
	}

	/**
	 * Rebuilds the text from the table's current state rather than from the last event. Closed
	 * takes precedence over disconnected.
	 */
	@Override
	public void notifyController() {
		if (game.getTable().getHandContext().isDisposed()) {
			((MessagePanel) getLayer()).setMessage(formatMessage(LocalizationKey.TABLE_CLOSED_MESSAGE));
		} else {
			((MessagePanel) getLayer()).setMessage(formatMessage(LocalizationKey.DISCONNECTED_MESSAGE));
		}
		
		// While connected the panel stays invisible whatever the message.
		boolean hideIfVisible = game.getTable().getHandContext().isConnected();
		((MessagePanel) getLayer()).setVisible(!hideIfVisible);
	}

	@Override
	public void dispose() {
		game.getTable().getHandContext().removeListener(listener);
	}
}
