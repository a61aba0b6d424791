/*
 * ObjectMessage whose payload is a LobbyId, returned untyped by getPayload.
 */
package app.text;

import app.lobby4.LobbyId;

public class TableObjectMessage extends ObjectMessage {
	public TableObjectMessage(LobbyId lobbyId) {
		super(lobbyId);
	}
}
