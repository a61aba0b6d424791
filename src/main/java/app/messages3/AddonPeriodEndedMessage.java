/*
 * Turns an add-on-period-ended record into a chat line with no prefix. The text is a fixed
 * localized string in the add-on info style, and the record itself is ignored.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class AddonPeriodEndedMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public AddonPeriodEndedMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.GAMEPLAYINFO_ADDON_PERIOD_ENDED), MessageStyle.ADDON_INFO_STYLE);
	}
}
