/*
 * Callbacks a lobby source delivers: open, close, events, two-string messages and refresh.
 */
package app.lobby4;

import app.events.Holder;

public interface LobbyListener {
    void onOpen();

    void onClose();

    void onEvent(Holder holder);

    void onMessage(String s1, String s2);

    void onRefresh();
}
