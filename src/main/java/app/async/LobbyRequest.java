/*
 * Tracks one outstanding interest subscription: the ids it answers to, the listener that receives
 * its updates or failure, and the token of its reply timeout.
 */
package app.async;

import app.delayed.api.DelayedScheduler;
import app.delayed.api.Receiver;
import app.delayed.api.ScheduledToken;
import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.LobbyErrorCode;

import java.util.List;

final class LobbyRequest {
   private final int interestId;
   private final int requestId;
   private final LobbyUpdateListener listener;
   private final DelayedScheduler scheduler;
   /**
    * Null before scheduleTimeout and after cancelTimeout, so cancelling twice is harmless.
    */
   private ScheduledToken timeoutHandle;

   LobbyRequest(
         int interestId,
         int requestId,
         LobbyUpdateListener listener,
         DelayedScheduler scheduler) {
      this.interestId = interestId;
      this.requestId = requestId;
      this.listener = listener;
      this.scheduler = scheduler;
   }

   public int getInterestId() {
      return interestId;
   }

   public int getRequestId() {
      return requestId;
   }

   public void notifyInterestUpdate(
         List lobbies,
         List removedLobbies,
         List updatedLobbies) {
      // Listener calls carry the interest id, not the request id, for updates and failures alike.
      listener.onLobbyUpdate(interestId, lobbies, removedLobbies, updatedLobbies);
   }

   public void notifyFailure(LobbyErrorCode errorCode) {
      listener.onLobbyError(interestId, errorCode);
   }

   public void scheduleTimeout(Receiver cmd, long timeout) {
      timeoutHandle = scheduler.schedule(cmd, timeout);
   }

   public void cancelTimeout() {
      if (timeoutHandle != null) {
         scheduler.cancel(timeoutHandle);
         timeoutHandle = null;
      }
   }
}
