/*
 * Receives the outcome of a node lookup for a lobby name: either the node found or an error code.
 */
package app.velvenix;

import app.lobby2.LobbyErrorCode;

import com.melvanix.gfp.client.Node;

public interface NodeIdListener {
   public void onNodeIdFailed(
         String lobbyName,
         LobbyErrorCode errorCode);

   public void onNodeId(String lobbyName, Node node);
}
