/*
 * Picks which handshake dialog is visible. While the login state is HANDSHAKE_PENDING, it shows
 * the embedded URL panel if that panel accepts the pending address and shows the retry panel
 * otherwise. In every other state it hides both.
 */
package app.dialog3;

import app.address.Address;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;

public class HandshakeRouter implements LoginStateListener {
    private final RetryPanel embeddedPanel;
    private final EmbeddedUrlPanel urlPanel;

    public HandshakeRouter(RetryPanel panel1, EmbeddedUrlPanel panel2) {
        this.embeddedPanel = panel1;
        this.urlPanel = panel2;
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        if(LoginStateType.HANDSHAKE_PENDING==event.getState()) {
            // The pending event is expected to carry the Address as its first argument, the same
            // cast UrlLauncherListener makes.
            Address location = (Address)event.getArgs()[0];
            if(urlPanel.accepts(location)) {
                urlPanel.show();
                embeddedPanel.hide3();
            }
            else {
                urlPanel.hide3();
                embeddedPanel.show();
            }
        }
        else {
            urlPanel.hide3();
            embeddedPanel.hide3();
        }
    }
}
