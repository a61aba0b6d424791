/*
 * Launches the CRM content into the wrapped view's browser when the login state reaches LOGGED_IN;
 * every other state change is ignored.
 */
package app.login2;

import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;

/**
 * Fills the CRM view once the user has logged in.
 */
public class LoginPanelController implements LoginStateListener {
    private final WrappedView view;
    private final LoginLauncher launcher;

    public LoginPanelController(WrappedView view, MessageFormatter formatter, LoginLauncher launcher) {
        this.view = view;
        this.launcher = launcher;
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        // Each LOGGED_IN event runs the launcher again with the same browser.
        if (event.getState() == LoginStateType.LOGGED_IN) launcher.launch(view.getBrowser());
    }
}
