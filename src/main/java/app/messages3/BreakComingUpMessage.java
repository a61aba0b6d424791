/*
 * Turns a break-coming-up record into a chat line with no prefix. The text is a fixed localized
 * string in the tournament break style, and the record is ignored.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class BreakComingUpMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public BreakComingUpMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.GAMEPLAYINFO_BREAK_IS_COMING_UP), MessageStyle.TOURNAMENT_BREAK_STYLE);
	}
}
