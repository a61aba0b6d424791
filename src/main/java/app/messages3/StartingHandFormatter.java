/*
 * Puts the record's STARTING_HAND string into the localized starting-hand text. extractHand is the
 * only place that reads the record.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

class StartingHandFormatter implements MessageFormatter {

	private app.messages.MessageFormatter text;

	StartingHandFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		String hand = extractHand( record);
		String msg = text.format(
				LocalizationKey.TABLE_DEALER_MESSAGES_STARTING_HAND, hand );
		return new ChatMessage( msg, MessageStyle.STARTING_HAND_STYLE );
	}
	
	/**
	 * STARTING_HAND must hold a String; the cast fails otherwise.
	 */
	String extractHand( AuditRecord record) {
		return (String) record.getValue( AuditKey.STARTING_HAND);
	}
}
