/*
 * Follows the login state for its window. attach registers it with the LoginManager, each change
 * opens the side through the placer on LOGGED_IN and closes it for any other state, and onDispose
 * unregisters it.
 */
package app.layout2;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import window.layout.WindowPlacer;

/**
 * Slides the window's side panel open while the user is logged in and closed otherwise.
 */
public class LoginLayoutDecorator extends WindowAdapter implements LoginStateListener {
    private final LoginManager loginManager;
    private final WindowPlacer placer;
    private Window window;

    public LoginLayoutDecorator(LoginManager loginManager, WindowPlacer placer) {
        this.loginManager = loginManager;
        this.placer = placer;
    }

    public void attach(Window window) {
        this.window = window;
        loginManager.addListener(this);
    }

    public void onStateChanged(LoginStateEvent event) {
        // The constant comes first, so a null state counts as not logged in.
        if (LoginStateType.LOGGED_IN.equals(event.getState())) {
            placer.show(window);
        } else {
            placer.hide(window);
        }
    }

    public void onDispose() {
        // Without this the manager would keep calling into a disposed window.
        loginManager.removeListener(this);
    }
}
