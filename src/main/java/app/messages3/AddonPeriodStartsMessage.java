/*
 * Turns an add-on-period-start record into a chat line with no prefix. The text is a fixed
 * localized string in the add-on info style, and no value is read from the record.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class AddonPeriodStartsMessage implements MessageFormatter {
	private TextResolver textResolver;

	public AddonPeriodStartsMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.GAMEPLAYINFO_ADDON_PERIOD_STARTS), MessageStyle.ADDON_INFO_STYLE);
	}
}
