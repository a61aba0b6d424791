/*
 * Formats an ante post as a default-style chat line. The player's name is the prefix, and the body
 * is the localized ante word followed by the formatted ANTE_AMOUNT credits.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.Credits;

public class PlayerAnteMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerAnteMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		Credits chips = (Credits) record.getValue(AuditKey.ANTE_AMOUNT);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		// The text is built by concatenation with one space rather than by a placeholder, so the
		// amount always follows the ante word.
		String text = textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_ANTE) + " " + chips.format();
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
