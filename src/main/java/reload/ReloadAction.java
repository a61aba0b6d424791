package reload;

import app.login.LoginManager;

/**
 * The reload button of the session popups (idle logout, credentials no longer valid, connection
 * failed): starts the login anew from the application start, the one state every login state may
 * go to, so the player logs in again with fresh credentials.
 */
public class ReloadAction implements Runnable {
    private final LoginManager loginManager;

    public ReloadAction(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void run() {
        loginManager.startConnecting();
        loginManager.startTokenLogin();
    }
}
