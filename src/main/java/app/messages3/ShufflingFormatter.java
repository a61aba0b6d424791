/*
 * Ignores the record and returns the same localized shuffling line in default style on every call.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class ShufflingFormatter implements MessageFormatter {

	public ShufflingFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}

	@Override
	public ChatMessage format( AuditRecord record) {
		return new ChatMessage( text.format(LocalizationKey.TABLE_DEALER_MESSAGES_SHUFFLING_CARDS ), MessageStyle.DEFAULT_MESSAGE_STYLE );
	}

	private final app.messages.MessageFormatter text;
}
