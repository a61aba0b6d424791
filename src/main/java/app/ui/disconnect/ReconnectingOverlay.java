package app.ui.disconnect;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.PanelLayer;

/**
 * The lobby's disconnect overlay: shows the disconnected message while the login manager
 * reconnects to the server, and hides it in every other login state.
 */
public class ReconnectingOverlay extends PanelLayer implements LoginStateListener {

	private final LoginManager loginManager;

	public ReconnectingOverlay(MessagePanel panel, MessageFormatter formatter, LoginManager loginManager) {
		super(false, ZORDER_40, formatter);
		this.loginManager = loginManager;
		setLayer(panel);
		setController(new PanelController());
		panel.setMessage(formatMessage(LocalizationKey.DISCONNECTED_MESSAGE));
		loginManager.addListener(this);
	}

	@Override
	public void onStateChanged(LoginStateEvent event) {
		((MessagePanel) getLayer()).setVisible(event.getState() == LoginStateType.RECONNECTING);
	}

	@Override
	public void dispose() {
		loginManager.removeListener(this);
	}
}
