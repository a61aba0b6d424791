/*
 * One node lookup in flight for a lobby name: its request id, its timeout token, and every
 * listener waiting for the answer, which are notified in the order they were added.
 */
package app.velvenix;

import app.delayed.api.ScheduledToken;

import java.util.ArrayList;
import java.util.List;

class PendingNodeRequest {
   final int requestId;
   final ScheduledToken timeoutHandle;
   final List listeners;

   PendingNodeRequest(int requestId, ScheduledToken timeoutHandle) {
      this.requestId = requestId;
      this.timeoutHandle = timeoutHandle;
      listeners = new ArrayList();
   }

   public void addListener(NodeIdListener listener) {
      listeners.add(listener);
   }
}
