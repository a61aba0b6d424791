/*
 * Runs on the executor, logs the timeout and reports TIMED_OUT for the stored request id through
 * onInterestFailed, which just logs if the request is gone.
 */
package app.async;

import app.lobby2.LobbyErrorCode;

class QueryInterestTimeoutTask implements Runnable {
   final QueryInterestCallback callback;

   QueryInterestTimeoutTask(QueryInterestCallback callback) {
      this.callback = callback;
   }

   public void run() {
      callback.connection.logger().info("RegisterQueryInterestRequest in lobby "
            + callback.connection.lobbyKey.getName() + " timed out");
      callback.connection.onInterestFailed(
            callback.requestId,
            LobbyErrorCode.TIMED_OUT);
   }
}
