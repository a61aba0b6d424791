/*
 * Builds a default-style chat line from two strings already held in the record: PLAYER_NAME is the
 * prefix and ACTION_TEXT the body. No localization lookup is done.
 */
package app.messages3;

import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class GenericPlayerActionMessage implements MessageFormatter
{
	@Override
	public ChatMessage format(AuditRecord record) {
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		String text = (String) record.getValue(AuditKey.ACTION_TEXT);
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
