/*
 * On each HANDSHAKE_PENDING event, passes the Address in the event's first argument to the
 * OpenHandler. It logs a warning when the handler returns false or throws IOException, and no
 * failure reaches the caller. Other login states are ignored.
 */
package app.dialog3;

import app.address.Address;
import app.address.OpenHandler;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.logging.Log;

import java.io.IOException;

public class UrlLauncherListener implements LoginStateListener {
    private final Log log = Log.getInstance();
    private final OpenHandler openHandler;

    public UrlLauncherListener(OpenHandler openHandler) {
        this.openHandler = openHandler;
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        if(LoginStateType.HANDSHAKE_PENDING==event.getState()) {
            Address location = (Address)event.getArgs()[0];
            try {
                if(!openHandler.open(location)) {
                    log.warn("Could not launch URL: " + location);
                }
            }
            catch (IOException e) {
                log.warn("Invalid URL: " + location);
            }
        }
    }
}
