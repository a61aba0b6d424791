package app.layout2;

import app.login.LoginManager;
import app.login.LogoutReason;

/**
 * Logs the user out when the window is asked to close (the applet has no lobby to confirm it).
 */
public class SelfLimitDecorator extends WindowAdapter {
    private final LoginManager loginManager;

    public SelfLimitDecorator(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public void onClosing(WindowContent content) {
        loginManager.addReconnectListener(LogoutReason.LOGOUT);
    }
}
