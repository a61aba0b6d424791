/*
 * Scheduler callback for a lobby connect timeout: when it fires, it submits a
 * ConnectLobbyTimeoutTask to the connection's serial executor instead of acting inside the
 * scheduler callback.
 */
package app.async;

import app.delayed.api.Receiver;

class ConnectLobbyCallback implements Receiver {
   final com.melvanix.gfp.client.Node node;
   final LobbyConnection connection;

   ConnectLobbyCallback(LobbyConnection connection, com.melvanix.gfp.client.Node node) {
      this.connection = connection;
      this.node = node;
   }

   public void accept(Object param) {
      connection.taskExecutor.submit(new ConnectLobbyTimeoutTask(this));
   }
}
