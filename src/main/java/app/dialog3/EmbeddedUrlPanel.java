/*
 * Links the BrowserPanel to addresses and to login state. As an OpenHandler it claims only the
 * "urlembedded" scheme and loads the address content into the browser. As a login listener it
 * shows the browser panel only while the handshake is pending.
 */
package app.dialog3;

import app.address.Address;
import app.address.OpenHandler;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;
import app.view.PanelLayer;

public class EmbeddedUrlPanel extends PanelLayer implements OpenHandler, LoginStateListener {
    public EmbeddedUrlPanel(BrowserPanel controller, MessageFormatter messages) {
        super(false, PanelLayer.ZORDER_40, messages);
        setLayer(controller);
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        if(LoginStateType.HANDSHAKE_PENDING.equals(event.getState())) {
            ((BrowserPanel)getLayer()).setVisible(true);
        }
        else {
            ((BrowserPanel)getLayer()).setVisible(false);
        }
    }

    @Override
    public boolean accepts(Address location) {
        String protocol = location.getScheme().getName();
        return "urlembedded".equals(protocol);
    }

    @Override
    public boolean open(Address location) {
        String url = location.getContent();
        ((BrowserPanel)getLayer()).loadUrl(url);

        // Reports success every time; whether the page actually loads is not checked here.
        return true;
    }
}
