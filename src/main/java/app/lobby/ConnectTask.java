/*
 * Task that connect submits to the dispatcher; when run, it clears that dispatcher through
 * lobbyClient.
 */
package app.lobby;

class ConnectTask implements Runnable {

    final LobbyClient lobbyClient;

    ConnectTask(LobbyClient lobbyClient) {
        this.lobbyClient = lobbyClient;
    }

    public void run() {
        lobbyClient.dispatcher.clear();
    }
}
