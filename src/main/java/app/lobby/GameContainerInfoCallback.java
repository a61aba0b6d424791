/*
 * Receives the result of locating the node that hosts a container for one info request. On success
 * it sends a CountNotification to that node, arms a 10000 timeout and records the node and timeout
 * in the shared PendingRequest. On failure it maps the error code and reports the request as
 * failed to lobbyClient.
 */
package app.lobby;

import app.delayed.api.ScheduledToken;
import app.model.ContainerError;
import app.transport.WireConverter;
import com.melvanix.gfp.client.Node;
import gamecontainer.cluster.ContainerId;
import gamecontainer.cluster.GameContainerNodeListener;
import protocol.data.CountNotification;
import app.error2.ClientErrorCode;

class GameContainerInfoCallback implements GameContainerNodeListener {

    final LobbyClient lobbyClient;
    final int requestId;
    final ContainerId containerId;
    final PendingRequest pendingRequest;

    GameContainerInfoCallback(LobbyClient lobbyClient, int requestId, ContainerId containerId, PendingRequest pendingRequest) {
        this.lobbyClient = lobbyClient;
        this.requestId = requestId;
        this.containerId = containerId;
        this.pendingRequest = pendingRequest;
    }

    public void onLocated(ContainerId id, Node node) {
        // The request id goes out with the message; LobbyClient only accepts a reply or failure
        // whose id matches the pending entry.
        CountNotification countNotification = new CountNotification(WireConverter.toWireId(id), requestId);
        lobbyClient.connection.sendToNode(node, countNotification);
        ScheduledToken handle = lobbyClient.timeouts.schedule(new GameContainerInfoTimeout(this, id, node), 10000);
        // Stores node so failRequestsForNode can find this request, and the handle so a reply or
        // failure can cancel the timeout.
        pendingRequest.setPending(node, handle);
    }

    public void onLocateFailed(ContainerId id, ClientErrorCode reason) {
        // The three known codes map one to one; any other code, including null, becomes ERROR.
        ContainerError handledReason = null;
        if (reason == ClientErrorCode.GAME_CONTAINER_DOES_NOT_EXIST) {
            handledReason = ContainerError.GAME_CONTAINER_NOT_FOUND;
        } else if (reason == ClientErrorCode.TIMED_OUT) {
            handledReason = ContainerError.TIMED_OUT;
        } else if (reason == ClientErrorCode.CONNECTION_FAILED) {
            handledReason = ContainerError.CONNECT_FAILED;
        } else {
            handledReason = ContainerError.ERROR;
        }
        lobbyClient.getLogger().debug("Gamecontainer location for gamecontainer info request failed. Gamecontainer: " + id + " Reason: " + reason);
        lobbyClient.onGameContainerInfoFailed(requestId, id, handledReason);
    }
}
