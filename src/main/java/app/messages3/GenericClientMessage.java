/*
 * Copies the record's MESSAGE_TEXT into a chat message with no prefix, using the style fixed at
 * construction, so a single class can serve several styles.
 */
package app.messages3;

import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class GenericClientMessage implements MessageFormatter
{
	private MessageStyle style;

	public GenericClientMessage(MessageStyle style) {
		this.style = style;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		String text = (String) record.getValue(AuditKey.MESSAGE_TEXT);
		return new ChatMessage(text, style);
	}
}
