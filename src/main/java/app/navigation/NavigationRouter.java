/*
 * Routes addresses for one GameMode to a NavigationController. It accepts only addresses whose
 * mode matches. open sends addresses with action=open to handleEvent and all others to openView.
 */
package app.navigation;

import app.address.Address;
import app.address.OpenHandler;
import app.lobby4.GameMode;

public class NavigationRouter implements OpenHandler {
    private NavigationController navigator;
    private GameMode lobbyView;

    public NavigationRouter(NavigationController navigationController, GameMode gameMode) {
        this.navigator = navigationController;
        this.lobbyView = gameMode;
    }

    @Override
    public boolean accepts(Address address) {
        return GameMode.fromRequest(address) == this.lobbyView;
    }

    @Override
    public boolean open(Address address) {
        if ("open".equals(address.getParam("action"))) {
            this.navigator.handleEvent(address);
        } else {
            this.navigator.openView(this.lobbyView, address);
        }
        // Always reports the address as handled, whichever branch ran.
        return true;
    }
}
