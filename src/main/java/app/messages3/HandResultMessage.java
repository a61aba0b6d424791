/*
 * Builds the winner's chat line from a hand-result audit record. The body starts with the
 * localized win text and the formatted amount. It may then name the pot and the winning hand. The
 * player's name is the prefix, and the style is the default.
 */
package app.messages3;

import app.job.GameType;
import app.messages.LocalizationKey;
import app.messages.TextResolver;
import app.logging.Log;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.Credits;
import poker.HandDescription;

public class HandResultMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public HandResultMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		Credits amount = (Credits) record.getValue(AuditKey.WIN_AMOUNT);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		// These three values are unboxed, so the record must hold IS_HIGH, IS_SPLIT_POT and
		// POT_INDEX. A missing one throws NullPointerException.
		boolean isHigh = (Boolean) record.getValue(AuditKey.IS_HIGH);
		boolean isSplitpot = (Boolean) record.getValue(AuditKey.IS_SPLIT_POT);
		int potNumber = (Integer) record.getValue(AuditKey.POT_INDEX);
		GameType gameType = (GameType) record.getValue(AuditKey.GAME_TYPE);
		HandDescription hand = (HandDescription) record.getValue(AuditKey.HAND_DESCRIPTION);

		String text = textResolver.format(LocalizationKey.PLAYER_WINS) + " " + amount.format();
		// A split pot takes precedence over the index, and index 0 adds no pot name at all. For
		// example, index 2 without a split appends the FROM_POT text filled with the second
		// side-pot name.
		if (isSplitpot) {
			text += " " + textResolver.format(LocalizationKey.FROM_POT, textResolver.format(LocalizationKey.POTNAME_SPLITPOT));
		}
		else if (potNumber != 0) {
			text += " " + textResolver.format(LocalizationKey.FROM_POT, sidePotName(potNumber));
		}

		// When the description equals HandDescription.instance, no hand suffix is added. Only
		// OMAHA_HI_LO splits the wording into a high or a low variant, chosen by IS_HIGH.
		if (!hand.equals(HandDescription.instance)) {
			if (gameType != null && gameType.equals(GameType.OMAHA_HI_LO)) {
				if (isHigh) {
					text += " " + textResolver.format(LocalizationKey.WITH_HIGH) + " " + hand.toString();
				}
				else {
					text += " " + textResolver.format(LocalizationKey.WITH_LOW) + " " + hand.toString();
				}
			}
			else {
				text += " " + textResolver.format(LocalizationKey.WITH) + " " + hand.toString();
			}
		}
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}

	/**
	 * Maps side-pot indexes 1 to 9 to their localized names. Any other index is logged as an error
	 * and returns a single space, so the message still builds.
	 */
	private String sidePotName(int number) {
		switch (number) {
			case 9:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_9);
			case 8:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_8);
			case 7:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_7);
			case 6:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_6);
			case 5:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_5);
			case 4:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_4);
			case 3:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_3);
			case 2:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_2);
			case 1:
				return textResolver.format(LocalizationKey.POTNAME_SIDEPOT_1);
			default:
				break;
		}
		Log.getInstance().error(this, "Invalid potIndex: " + number + " for finding a text message for potname");
		return " ";
	}
}
