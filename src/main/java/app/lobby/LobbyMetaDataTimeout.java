/*
 * Timeout receiver for one metadata request: it ignores its argument and only submits a
 * LobbyMetaDataTimeoutTask to the client's dispatcher.
 */
package app.lobby;

import app.delayed.api.Receiver;
import com.melvanix.gfp.client.Node;

class LobbyMetaDataTimeout implements Receiver {

    final LobbyMetaDataCallback callback;
    final Node node;

    LobbyMetaDataTimeout(LobbyMetaDataCallback callback, Node node) {
        this.callback = callback;
        this.node = node;
    }

    public void accept(Object args) {
        callback.lobbyClient.dispatcher.submit((new LobbyMetaDataTimeoutTask(this)));
    }
}
