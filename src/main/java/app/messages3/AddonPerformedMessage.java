/*
 * Builds the chat line for a finished add-on: the record's PLAYER_NAME string becomes the prefix
 * and a fixed localized add-on text the body, shown in the default style.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class AddonPerformedMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public AddonPerformedMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		String text = textResolver.format(LocalizationKey.GAMEPLAYINFO_ADDON_PERFORMED);
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
