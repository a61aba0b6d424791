/*
 * Wraps RetryButtonPanel, turns its "RETRY" string into a fresh handshake on the LobbyView, and
 * shows the button panel only while the login state is HANDSHAKE_PENDING. The constructor
 * registers this object as the button panel's callback, so the retry path is wired once
 * construction finishes.
 */
package app.dialog3;

import app.lobby4.LobbyView;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;
import app.view.PanelLayer;
import app.view.StringListener;

public class RetryPanel extends PanelLayer implements LoginStateListener, StringListener {
    private LobbyView listener;

    public RetryPanel(RetryButtonPanel retryPanel, LobbyView listener, MessageFormatter messages) {
        super(false, PanelLayer.ZORDER_40, messages);
        this.listener = listener;
        retryPanel.setCallback(this);
        setLayer(retryPanel);
    }

    @Override
    public void accept(String item) {
        if(item.equals("RETRY")) {
            retry();
        }
    }

    private void retry() {
        listener.startHandshake();
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        if(LoginStateType.HANDSHAKE_PENDING.equals(event.getState())) {
            ((RetryButtonPanel)getLayer()).setVisible(true);
        }
        else {
            ((RetryButtonPanel)getLayer()).setVisible(false);
        }
    }
}
