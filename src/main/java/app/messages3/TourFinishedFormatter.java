package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

/**
 * Ignores the record and returns the same localized tournament-finished line in its own style on
 * every call.
 */
public class TourFinishedFormatter implements MessageFormatter {

	public TourFinishedFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		return new ChatMessage( text.format( LocalizationKey.TOUR_FINISHED), MessageStyle.TOUR_FINISHED_STYLE);
	}

	private app.messages.MessageFormatter text;
}
