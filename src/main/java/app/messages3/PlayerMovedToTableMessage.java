/*
 * Builds the chat line for a player moved to this table: the record's PLAYER_NAME is the prefix
 * and a fixed localized moved-to-table text the body, in the default style.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PlayerMovedToTableMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerMovedToTableMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		return new ChatMessage(prefix, textResolver.format(LocalizationKey.PLAYER_MOVED_TO_TABLE), MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
