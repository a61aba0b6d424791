/*
 * Formats a dead blind as a default-style chat line prefixed by the player's name. The formatted
 * BLIND_AMOUNT is passed as the argument to the localized dead-blind text rather than appended to
 * it.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.Credits;

public class PlayerDeadBlindMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerDeadBlindMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		Credits chips = (Credits) record.getValue(AuditKey.BLIND_AMOUNT);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		String text = textResolver.format(LocalizationKey.AUDIT_DEAD_BLIND, chips.format());
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
