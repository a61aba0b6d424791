/*
 * Timeout receiver for a node interest request; it submits a NodeInterestTimeoutTask carrying the
 * request id to the connection's executor.
 */
package app.async;

import app.delayed.api.Receiver;

class NodeInterestCallback implements Receiver {
   final int requestId;
   final LobbyConnection connection;

   NodeInterestCallback(LobbyConnection connection, int requestId) {
      this.connection = connection;
      this.requestId = requestId;
   }

   public void accept(Object param) {
      connection.taskExecutor.submit(new NodeInterestTimeoutTask(this));
   }
}
