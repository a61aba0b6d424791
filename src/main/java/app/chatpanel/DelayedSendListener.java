/*
 * Swing Timer callback that delivers one delayed record: it drops the record from the owner's
 * pending queue, then fires it to the owner's audit listeners.
 */
package app.chatpanel;

import audit.TimedAuditRecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelayedSendListener implements ActionListener {
   private TimedAuditRecord message;
   final TableMessageSender owner;

   public DelayedSendListener(TableMessageSender owner, TimedAuditRecord message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.owner.ensureMessageQueue();
      // Removing the record before sending it means later records can no longer be attached to it
      // through findLastCommunityCardsMessage.
      this.owner.pendingMessages.remove(this.message);
      this.owner.sendMessage(this.message);
   }
}
