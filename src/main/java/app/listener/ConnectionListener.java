/*
 * Callback contract for connection events: server lists and server info, errors, data and failures
 * tied to an Endpoint, raw messages, container errors per game id, and status changes.
 */
package app.listener;

import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerInfo;

import java.util.List;

public interface ConnectionListener {
	void onServerList(List serverInfos);

	void onServerInfo(ServerInfo serverInfo);

	void onError(Exception e);

	void onData(Endpoint endpoint, byte[] payload);

	void onFailure(Endpoint endpoint, LobbyError lobbyError);

	void onMessage(long l, byte[] bytes);

	void onContainerError(long gameId, ContainerError error);

	void onStatus(ConnectionMessage s);
}
