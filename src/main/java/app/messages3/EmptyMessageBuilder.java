/*
 * A shared fallback formatter that ignores the record and returns a default-style message with
 * empty text. The private constructor leaves INSTANCE as the only instance.
 */
package app.messages3;

import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

class EmptyMessageBuilder implements MessageFormatter
{
	static final MessageFormatter INSTANCE = new EmptyMessageBuilder();

	private EmptyMessageBuilder() {
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage("", MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
