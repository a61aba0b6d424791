/*
 * Callback that receives one audit record at a time.
 */
package app.chatpanel;

import audit.AuditRecord;

public interface MessageListener2 {
   void onMessage(AuditRecord record);
}
