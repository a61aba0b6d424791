/*
 * Reports chips added by another player. The formatted amount goes into the localized text, and
 * the player's name becomes the message owner.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import credits.Credits;

public class OtherPlayerAddedChipsFormatter implements MessageFormatter {

	public OtherPlayerAddedChipsFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		
		Credits amount = (Credits) record.getValue( AuditKey.ADDED_CHIPS_AMOUNT );
		String owner = (String) record.getValue( AuditKey.PLAYER_NAME );

		String msg = text.format( LocalizationKey.GAME_PLAY_INFO_OTHER_PLAYER_ADDED_CHIPS, amount.format());
		// The owner is kept separate from the text rather than formatted into it.
		return new ChatMessage( owner, msg, MessageStyle.DEFAULT_MESSAGE_STYLE );
	}

	private app.messages.MessageFormatter text;
}
