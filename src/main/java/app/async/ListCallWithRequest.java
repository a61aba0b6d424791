/*
 * Captures one subscribeInterest call's request id, interest key, lobby names and callback. When
 * the executor runs it, it replays the call on the owner's listener.
 */
package app.async;

import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.InterestKey;

import java.util.List;

class ListCallWithRequest implements Runnable {

    final int requestId;
    final InterestKey interest;
    final List lobbyNames;
    final LobbyUpdateListener callback;
    final DispatchingListener owner;

    ListCallWithRequest(DispatchingListener owner, int requestId, InterestKey interest, List lobbyNames, LobbyUpdateListener callback) {
        this.owner = owner;
        this.requestId = requestId;
        this.interest = interest;
        this.lobbyNames = lobbyNames;
        this.callback = callback;
    }

    /**
     * Reads listener through owner at run time rather than holding it directly.
     */
    public void run() {
        owner.listener.subscribeInterest(requestId, interest, lobbyNames, callback);
    }
}
