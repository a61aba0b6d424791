/*
 * Popup layer that stays hidden until login. notifyController hides the PopupFrame and subscribes
 * to the login manager, and each later LOGGED_IN event calls show.
 */
package app.popup2;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.PanelLayer;

public class LoginDialog extends PanelLayer implements LoginStateListener {
	private LoginManager loginManager;
	public LoginDialog(PopupFrame topLayer, MessageFormatter formatter, PanelController controller, Integer z_order, LoginManager manager) {
		super(false, z_order, formatter);
		this.loginManager = manager;
		this.setController(controller);
		setLayer(topLayer);
	}

	@Override
	public void notifyController() {
		((PopupFrame)getLayer()).setVisible(false);
		// The listener is added here rather than in the constructor, so login events reach the
		// dialog only after notifyController has run.
		loginManager.addListener(this);
	}
	
	@Override
	public void onStateChanged(LoginStateEvent event) {
        switch(event.getState()) {
	        case LOGGED_IN:
	        	show();
		        break;
		    default:
		        break;
        }
    }

}
