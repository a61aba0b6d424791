/*
 * Holds the arguments of one queued subscribe call. When run, it passes them unchanged to the
 * owner's listener, with firstId as offset and secondId as limit.
 */
package app.async;

import app.lobby.listener.LobbyUpdateListener;

import java.util.List;

class IntPairCallWithRequest implements Runnable {

    final int firstId;
    final int secondId;
    /**
     * Kept by reference, as received from DispatchingListener, without a copy.
     */
    final List lobbyNames;
    final LobbyUpdateListener callback;
    final DispatchingListener owner;


    IntPairCallWithRequest(DispatchingListener owner, int first, int second, List lobbyNames, LobbyUpdateListener callback) {
        this.owner = owner;
        this.firstId = first;
        this.secondId = second;
        this.lobbyNames = lobbyNames;
        this.callback = callback;
    }

    public void run() {
        owner.listener.subscribe(firstId, secondId, lobbyNames, callback);
    }
}
