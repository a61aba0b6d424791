/*
 * Timeout receiver for the node lookup of one lobby name; it submits a ClusterLobbyTimeoutTask
 * with the lobby name and request id to the manager's serial executor.
 */
package app.velvenix;

import app.delayed.api.Receiver;

class ClusterLobbyRequest implements Receiver {
   final String lobbyName;
   final int requestId;
   final VelveNixManager owner;

   ClusterLobbyRequest(VelveNixManager owner, String lobbyName, int requestId) {
      this.owner = owner;
      this.lobbyName = lobbyName;
      this.requestId = requestId;
   }

   public void accept(Object param) {
      owner.taskExecutor.submit(new ClusterLobbyTimeoutTask(this));
   }
}
