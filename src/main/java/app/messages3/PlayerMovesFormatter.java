/*
 * Returns a fixed localized moves-from-table line, owned by the player named in the record. No
 * other record value is read.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PlayerMovesFormatter implements MessageFormatter {

	public PlayerMovesFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {		
		String owner = (String) record.getValue( AuditKey.PLAYER_NAME );
		return new ChatMessage( owner, text.format( LocalizationKey.PLAYER_MOVES_FROM_TABLE ), MessageStyle.DEFAULT_MESSAGE_STYLE );
	}
	
	private app.messages.MessageFormatter text;
}
