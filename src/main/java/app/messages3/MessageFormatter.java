/*
 * Contract for turning one audit record into one chat message.
 */
package app.messages3;

import chat.display.ChatMessage;

import audit.AuditRecord;

interface MessageFormatter {
	  
	  public ChatMessage format( AuditRecord record);
	  
}
