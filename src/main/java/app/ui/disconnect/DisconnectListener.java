/*
 * Passes connection status events to the owning dialog's MessagePanel. A hide event makes the
 * panel invisible. A disconnect or table close sets the matching localized message and then shows
 * the panel.
 */
package app.ui.disconnect;

import app.messages.LocalizationKey;

import status.StatusListener;

class DisconnectListener extends StatusListener {

	final DisconnectDialog owner;

	DisconnectListener(DisconnectDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onHide() {
		((MessagePanel) owner.getLayer()).setVisible(false);
	}

	@Override
	public void onDisconnected() {
		// The message is set before the panel is made visible.
		String message = owner.formatMessage(LocalizationKey.DISCONNECTED_MESSAGE);
		((MessagePanel) owner.getLayer()).setMessage(message);
		((MessagePanel) owner.getLayer()).setVisible(true);
	}

	@Override
	public void onTableClosed() {
		String message = owner.formatMessage(LocalizationKey.TABLE_CLOSED_MESSAGE);
		((MessagePanel) owner.getLayer()).setMessage(message);
		((MessagePanel) owner.getLayer()).setVisible(true);
	}
}
