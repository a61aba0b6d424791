/*
 * Every method has an empty body and returns normally. Once LobbyClient has switched to this
 * listener, its guarded listener calls never reach errorHandler, and all outcomes are dropped.
 */
package app.lobby;

import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerInfo;

import java.util.List;

// Listener that ignores all events; installed after a reset.
public class NullLobbyListener implements ConnectionListener {

    public void onError(Exception e) {}

    public void onContainerError(long id, ContainerError error) {}

    public void onMessage(long id, byte[] data) {}

    public void onServerInfo(ServerInfo serverInfo) {}

    public void onServerList(List serverInfos) {}

    public void onFailure(Endpoint endpoint, LobbyError error) {}

    public void onData(Endpoint endpoint, byte[] data) {}

    public void onStatus(ConnectionMessage event) {}
}
