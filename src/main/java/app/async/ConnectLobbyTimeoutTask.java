/*
 * Runs on the connection's serial executor after a connect timeout. It logs the lobby and node,
 * then reports TIMED_OUT through onJoinFailed, which ignores it unless the connection is still
 * VOID or CONNECTING.
 */
package app.async;

import app.lobby2.LobbyErrorCode;

class ConnectLobbyTimeoutTask implements Runnable {
   final ConnectLobbyCallback callback;

   ConnectLobbyTimeoutTask(ConnectLobbyCallback callback) {
      this.callback = callback;
   }

   public void run() {
      callback.connection.logger().info("ConnectLobbyRequest for lobby "
            + callback.connection.lobbyKey.getName() + " on node "
            + callback.node.getId() + " timed out");
      callback.connection.onJoinFailed(
            callback.connection.connectRequestId,
            LobbyErrorCode.TIMED_OUT);
   }
}
