/*
 * Timeout receiver for a query interest request; it submits a QueryInterestTimeoutTask carrying
 * the request id to the connection's executor.
 */
package app.async;

import app.delayed.api.Receiver;

class QueryInterestCallback implements Receiver {
   final int requestId;
   final LobbyConnection connection;

   QueryInterestCallback(LobbyConnection connection, int requestId) {
      this.connection = connection;
      this.requestId = requestId;
   }

   public void accept(Object param) {
      connection.taskExecutor.submit(new QueryInterestTimeoutTask(this));
   }
}
