/*
 * Formats a bring-in post in the default style, prefixed by the player's name. The body is the
 * localized small or big bring-in word, chosen by IS_BRING_IN_SMALL, then a space, then the
 * formatted BRING_IN_AMOUNT.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.Credits;

public class PlayerBringInMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerBringInMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		Credits chips = (Credits) record.getValue(AuditKey.BRING_IN_AMOUNT);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		// The flag is unboxed, so the record must hold it, or a NullPointerException is thrown.
		boolean bringInIsSmall = (Boolean) record.getValue(AuditKey.IS_BRING_IN_SMALL);
		StringBuilder sb = new StringBuilder("");
		if (bringInIsSmall) {
			sb.append(textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_BRING_IN_SMALL));
		}
		else {
			sb.append(textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_BRING_IN_BIG));
		}
		sb.append(" ");
		sb.append(chips.format());
		return new ChatMessage(prefix, sb.toString(), MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
