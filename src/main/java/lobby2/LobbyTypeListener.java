/*
 * Callback contract for the user switching to another lobby type.
 */
package lobby2;

import app.lobby4.LobbyId;

public interface LobbyTypeListener {
	public void onLobbyChanged(LobbyId id);
}
