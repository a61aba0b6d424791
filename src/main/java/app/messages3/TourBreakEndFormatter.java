package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

/**
 * Ignores the record and returns the same localized break-end line in tournament break style on
 * every call.
 */
public class TourBreakEndFormatter implements MessageFormatter {

	public TourBreakEndFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		return new ChatMessage( text.format( LocalizationKey.TOUR_BREAK_END), MessageStyle.TOURNAMENT_BREAK_STYLE);
	}


	private app.messages.MessageFormatter text;
}
