/*
 * Queued form of onLobbyInfo: it holds the identifier as a long and the listener, and passes both
 * to the owner's target when run.
 */
package app.lobby;

import app.listener2.GameListener;

class LobbyInfoTask implements Runnable {

    final long identifier;
    final GameListener listener;
    final DispatchingServerCallback owner;

    LobbyInfoTask(DispatchingServerCallback owner, long identifier, GameListener listener) {
        this.owner = owner;
        this.identifier = identifier;
        this.listener = listener;
    }

    public void run() {
        owner.target.onLobbyInfo(identifier, listener);
    }
}
