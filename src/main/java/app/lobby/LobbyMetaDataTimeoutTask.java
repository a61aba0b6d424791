/*
 * Logs the lobby, key and node of a timed-out metadata request and fails it with TIMED_OUT. If the
 * entry was already answered or replaced, the id check in onLobbyMetaDataFailed turns this into a
 * log line only.
 */
package app.lobby;

import app.model.LobbyError;

class LobbyMetaDataTimeoutTask implements Runnable {

    final LobbyMetaDataTimeout timeout;

    LobbyMetaDataTimeoutTask(LobbyMetaDataTimeout timeout) {
        this.timeout = timeout;
    }

    public void run() {
        timeout.callback.lobbyClient.getLogger().info("Meta data request for lobby " + timeout.callback.endpoint.getLobbyName() + " " + timeout.callback.endpoint.getKey() + " on node " + timeout.node.getId() + " timed out");
        timeout.callback.lobbyClient.onLobbyMetaDataFailed(timeout.callback.requestId, timeout.callback.endpoint, LobbyError.TIMED_OUT);
    }
}
