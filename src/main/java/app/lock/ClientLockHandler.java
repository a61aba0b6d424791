package app.lock;

import app.client2.EventData;

import app.client2.EventListener2;

import app.client2.ClientSettings;

import app.client.settings.DisplaySettings;

import app.logging.Log;

public class ClientLockHandler implements EventListener2 {
	private ClientSettings client;
	private DisplaySettings settings;

	public ClientLockHandler(ClientSettings client, DisplaySettings settings) {
		this.client = client;
		this.settings = settings;
	}

	/**
	 * The token-login check reads the settings given at construction; the client lock is cleared on the
	 * argument.
	 */
	public void disableLockIfTokenLoginOff(ClientSettings clientSettings) {
		if(!client.getTokenEnabled()) {
			clientSettings.setLockClientEnabled(false);
			Log.getInstance().warn(this,"Client lock turned off due to token login being disabled.");
		}
	}

	@Override
	public void onEvent(EventData event) {
		// Throws ClassCastException if the event is not a ClientSettings.
		disableLockIfTokenLoginOff((ClientSettings)event);
	}
}
