/*
 * Formats a posted blind as a default-style chat line. It reads the amount, the player name and
 * two flags from the record. The name is the prefix, and the body names the blind and its amount.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.Credits;

public class PlayerBlindsMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerBlindsMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		Credits chips = (Credits) record.getValue(AuditKey.BLIND_AMOUNT);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		boolean allIn = (Boolean) record.getValue(AuditKey.IS_ALL_IN);
		boolean smallBlind = (Boolean) record.getValue(AuditKey.IS_SMALL_BLIND);
		String text = null;
		// An all-in post uses the all-in text with the amount and ignores IS_SMALL_BLIND.
		// Otherwise the small or big blind word is joined to the amount with one space.
		if (allIn) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_ALL_IN, chips.format());
		}
		else {
			String type = null;
			if (smallBlind) {
				type = textResolver.format(LocalizationKey.PLAYER_SMALLBLIND);
			}
			else {
				type = textResolver.format(LocalizationKey.PLAYER_BIGBLIND);
			}
			text = type + " " + chips.format();
		}
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
