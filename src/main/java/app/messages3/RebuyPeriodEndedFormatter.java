/*
 * Ignores the record and returns the same localized rebuy-period-ended line in default style on
 * every call, with no owner.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class RebuyPeriodEndedFormatter implements MessageFormatter {

	public RebuyPeriodEndedFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {		
		return new ChatMessage( text.format( LocalizationKey.GAME_PLAY_INFO_REBUY_PERIOD_ENDED), MessageStyle.DEFAULT_MESSAGE_STYLE );
	}
	
	private app.messages.MessageFormatter text;
}
