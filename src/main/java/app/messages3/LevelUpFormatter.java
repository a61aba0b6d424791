package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import credits.Credits;

/**
 * Builds a level-up chat line from the record's blinds and ante. Both are formatted by Credits and
 * passed in that order as arguments to the TOUR_LEVEL_UP text.
 */
public class LevelUpFormatter implements MessageFormatter {

	public LevelUpFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}

	@Override
	public ChatMessage format( AuditRecord record) {
		// BLINDS and ANTE must hold Credits values; the casts fail on any other type.
		Credits blinds = (Credits) record.getValue( AuditKey.BLINDS);
		Credits ante = (Credits) record.getValue( AuditKey.ANTE);
		String levelup = text.format( LocalizationKey.TOUR_LEVEL_UP, blinds.format(), ante.format());
		return new ChatMessage( levelup, MessageStyle.LEVEL_UP_STYLE);
	}

	private app.messages.MessageFormatter text;
}
