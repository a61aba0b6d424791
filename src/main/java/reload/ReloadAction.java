package reload;

import app.lobby4.LobbyView;

/**
 * The reload button of the session popups (idle logout, credentials no longer valid, connection
 * failed): opens the lobby again, which starts the login anew.
 */
public class ReloadAction implements Runnable {
    private final LobbyView lobbyView;

    public ReloadAction(LobbyView lobbyView) {
        this.lobbyView = lobbyView;
    }

    @Override
    public void run() {
        lobbyView.open();
    }
}
