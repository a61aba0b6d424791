/*
 * Logs the lookup timeout and fails it with TIMED_OUT. onNodeIdFailure ignores this unless that
 * lobby's pending lookup still has the same request id.
 */
package app.velvenix;

import app.lobby2.LobbyErrorCode;

class ClusterLobbyTimeoutTask implements Runnable {
   final ClusterLobbyRequest request;

   ClusterLobbyTimeoutTask(ClusterLobbyRequest request) {
      this.request = request;
   }

   public void run() {
      request.owner.logger().info("VelveNixNodeRequest for lobby "
            + request.lobbyName + " timed out");
      request.owner.onNodeIdFailure(
            request.requestId,
            request.lobbyName,
            LobbyErrorCode.TIMED_OUT);
   }
}
