/*
 * Turns a hand-by-hand-started record into a chat line with no prefix. The text is a fixed
 * localized string in the tournament hand-by-hand style, and the record's values are not read.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class HandByHandStartedMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public HandByHandStartedMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.HAND_BY_HAND_STARTED), MessageStyle.TOURNAMENT_HBH_STYLE);
	}
}
