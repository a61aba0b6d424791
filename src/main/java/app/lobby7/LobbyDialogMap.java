/*
 * Listens for login-state changes and shows the popup mapped to the new state as urgent through
 * the PopupManager; states without an entry are ignored. setDialogs must be called before the
 * first event, as ErrorDialogs does.
 */
package app.lobby7;

import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.popup.PopupManager;
import app.popup.PopupMessage;
import java.util.Map;

class LobbyDialogMap implements LoginStateListener
{
    private Map dialogs;
    private final PopupManager dialogManager;
    
    LobbyDialogMap(final PopupManager dialogManager) {
        this.dialogManager = dialogManager;
    }
    
    @Override
    public void onStateChanged(final LoginStateEvent loginStateEvent) {
        // Lookup is by equality of the event's state with the map keys; if setDialogs was never
        // called this throws NullPointerException.
        if (this.dialogs.containsKey(loginStateEvent.getState())) {
            final PopupMessage message = (PopupMessage)this.dialogs.get(loginStateEvent.getState());
            this.dialogManager.showUrgent(message);
        }
    }
    
    public void setDialogs(final Map dialogs) {
        this.dialogs = dialogs;
    }
}
