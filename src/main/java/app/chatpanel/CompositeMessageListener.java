/*
 * Fans each audit record out to every listener added through addListener, in the order they were
 * added; TableEventBridge owns one and feeds it records.
 */
package app.chatpanel;

import audit.AuditRecord;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class CompositeMessageListener implements MessageListener2 {
   /**
    * Copy-on-write list, so a listener added during a dispatch is first called on the next record.
    */
   private final List listeners = new CopyOnWriteArrayList();

   public void addListener(MessageListener2 listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onMessage(AuditRecord record) {
      Iterator iterator = this.listeners.iterator();

      // An exception from one listener propagates, and the listeners after it miss that record.
      while(iterator.hasNext()) {
         MessageListener2 listener = (MessageListener2)iterator.next();
         listener.onMessage(record);
      }

   }
}
