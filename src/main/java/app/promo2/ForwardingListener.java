/*
 * Adapts the generic Callback2 to logout handling. accept casts its argument to LogoutReason, so
 * any other type throws ClassCastException, then passes it to the owning factory's
 * eventRouter.addReconnectListener.
 */
package app.promo2;

import app.events5.Callback2;
import app.login.LogoutReason;

class ForwardingListener implements Callback2 {
    final LobbyViewFactory owner;
    
    ForwardingListener(LobbyViewFactory lobbyViewFactory) {
        this.owner = lobbyViewFactory;
    }
    
    public void handleAction(LogoutReason logoutReason) {
        owner.eventRouter.addReconnectListener(logoutReason);
    }

	@Override
	public void accept(Object object) {
		handleAction((LogoutReason)object);
	}
}
