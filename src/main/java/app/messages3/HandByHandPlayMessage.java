/*
 * Turns a hand-by-hand-play record into a chat line with no prefix. The text is the fixed
 * localized waiting-for-hand string in the tournament hand-by-hand style, and the record is
 * ignored.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class HandByHandPlayMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public HandByHandPlayMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.WAITING_FOR_HAND), MessageStyle.TOURNAMENT_HBH_STYLE);
	}
}
