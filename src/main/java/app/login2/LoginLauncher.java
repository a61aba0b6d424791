package app.login2;

import app.browser2.Browser;
import app.fetch.ResultListener;
import app.lobby4.GameMode;

/**
 * Loads the CRM content of one game mode into a browser, through the handler that fetches it.
 */
public class LoginLauncher {
    private final ResultListener handler;
    private final GameMode mode;

    public LoginLauncher(ResultListener handler, GameMode mode) {
        this.handler = handler;
        this.mode = mode;
    }

    public void launch(Browser browser) {
        handler.onResult(browser, mode);
    }
}
