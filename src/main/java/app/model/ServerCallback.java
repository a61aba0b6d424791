/*
 * Callback contract for server events: disconnect, joining a lobby with its users and event
 * listener, lobby info per id, endpoints and per-game timeouts.
 */
package app.model;

import app.listener2.GameListener;
import app.lobby.listener.LobbyEventListener;

import java.util.List;

public interface ServerCallback {
	void onDisconnect();

	void onLobbyJoin(String gameContainerName, List<String> users,
			LobbyEventListener lobbyEvents);

	void onLobbyInfo(long l, GameListener listener);

	void onEndpoint(Endpoint endpoint);

	void onTimeout(long gameId);
}
