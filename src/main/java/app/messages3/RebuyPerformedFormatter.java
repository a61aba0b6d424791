/*
 * Reports a rebuy as the localized rebuy text, a space and the formatted amount, with the player's
 * name as owner.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import credits.Credits;

public class RebuyPerformedFormatter implements MessageFormatter {

	public RebuyPerformedFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		
		Credits amount = (Credits) record.getValue( AuditKey.REBUY_AMOUNT );
		String owner = (String) record.getValue( AuditKey.PLAYER_NAME );

		// The amount is appended after the text rather than passed to format as an argument, so it
		// always comes last.
		String msg = text.format( LocalizationKey.GAMEPLAYINFO_REBUY_PERFORMED ) + " " + amount.format();
		return new ChatMessage( owner, msg, MessageStyle.DEFAULT_MESSAGE_STYLE );
	}

	private app.messages.MessageFormatter text;
}
