/*
 * Queued form of onLobbyJoin: when run, it passes the name, node id list and listener to the
 * owner's target.
 */
package app.lobby;

import app.lobby.listener.LobbyEventListener;

import java.util.List;

class LobbyJoinTask implements Runnable {

    final String name;
    /**
     * Holds the copy made in DispatchingServerCallback, not the caller's list.
     */
    final List nodeIds;
    final LobbyEventListener listener;
    final DispatchingServerCallback owner;

    LobbyJoinTask(DispatchingServerCallback owner, String name, List nodeIds, LobbyEventListener listener) {
        this.owner = owner;
        this.name = name;
        this.nodeIds = nodeIds;
        this.listener = listener;
    }

    public void run() {
        owner.target.onLobbyJoin(name, nodeIds, listener);
    }
}
