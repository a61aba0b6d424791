/*
 * Joins the uncalled-bet text, the refunded text and the formatted amount with single spaces. The
 * message is owned by the player named in the record.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import credits.Credits;

public class UncalledBetFormatter implements MessageFormatter {

	public UncalledBetFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {

		// UNCALLED_AMOUNT must hold Credits; the cast fails otherwise.
		Credits amount = (Credits) record.getValue( AuditKey.UNCALLED_AMOUNT);
		String owner = (String) record.getValue( AuditKey.PLAYER_NAME );
		String msg = text.format( LocalizationKey.UNCALLED_BET) +
		" " +
		text.format( LocalizationKey.REFUNDED) +
		" " +
		amount.format();
		return new ChatMessage( owner, msg, MessageStyle.UNCALLED_BET_STYLE );
	}
	
	private app.messages.MessageFormatter text;
}
