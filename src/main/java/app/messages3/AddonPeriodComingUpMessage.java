/*
 * Turns an add-on-coming-up record into a chat line with no prefix. The text is a fixed localized
 * string in the add-on info style, and the record's contents are not read.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class AddonPeriodComingUpMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public AddonPeriodComingUpMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		return new ChatMessage(textResolver.format(LocalizationKey.GAMEPLAYINFO_ADDON_PERIOD_IS_COMING_UP), MessageStyle.ADDON_INFO_STYLE);
	}
}
