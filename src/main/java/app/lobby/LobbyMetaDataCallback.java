/*
 * Receives the node that serves a lobby for one metadata request. On success it sends that node a
 * LobbyMetaDataRequest with the endpoint's lobby name, key and request id, arms a 10000 timeout
 * and records the node and timeout in the PendingRequest. On failure it maps the code and reports
 * the failure to lobbyClient.
 */
package app.lobby;

import app.delayed.api.ScheduledToken;
import app.lobby2.LobbyErrorCode;
import app.velvenix.NodeIdListener;
import app.model.Endpoint;
import app.model.LobbyError;
import com.melvanix.gfp.client.Node;
import protocol.LobbyMetaDataRequest;

class LobbyMetaDataCallback implements NodeIdListener {

    final LobbyClient lobbyClient;
    final Endpoint endpoint;
    final int requestId;
    final PendingRequest pendingRequest;

    LobbyMetaDataCallback(LobbyClient lobbyClient, Endpoint endpoint, int requestId, PendingRequest pendingRequest) {
        this.lobbyClient = lobbyClient;
        this.endpoint = endpoint;
        this.requestId = requestId;
        this.pendingRequest = pendingRequest;
    }

    public void onNodeId(String lobbyId, Node node) {
        // Uses the stored endpoint rather than the lobbyId passed to this callback.
        LobbyMetaDataRequest request = new LobbyMetaDataRequest(endpoint.getLobbyName(), endpoint.getKey(), requestId);
        lobbyClient.connection.sendToNode(node, request);
        ScheduledToken handle = lobbyClient.timeouts.schedule(new LobbyMetaDataTimeout(this, node), 10000);
        pendingRequest.setPending(node, handle);
    }

    public void onNodeIdFailed(String lobbyId, LobbyErrorCode errorCode) {
        // The three known codes map one to one; anything else, including null, becomes ERROR.
        LobbyError reason = null;
        if (errorCode == LobbyErrorCode.LOBBY_DOES_NOT_EXIST) {
            reason = LobbyError.LOBBY_DOES_NOT_EXIST;
        } else if (errorCode == LobbyErrorCode.TIMED_OUT) {
            reason = LobbyError.TIMED_OUT;
        } else if (errorCode == LobbyErrorCode.CONNECTION_FAILED) {
            reason = LobbyError.CONNECT_FAILED;
        } else {
            reason = LobbyError.ERROR;
        }
        lobbyClient.getLogger().debug("Lobby location for metadata request failed. Lobby: " + endpoint.getLobbyName() + " Reason: " + errorCode);
        lobbyClient.onLobbyMetaDataFailed(requestId, endpoint, reason);
    }
}
