/*
 * Message2 carrying one LobbyId given at construction and read through getLobbyId.
 */
package app.text;

import app.lobby4.LobbyId;
import messaging.Message2;

public class RoomMessage extends Message2 {
	private LobbyId lobbyId;

	public RoomMessage(LobbyId lobbyId) {
		this.lobbyId = lobbyId;
	}


	public LobbyId getLobbyId() {
		return lobbyId;
	}
}
