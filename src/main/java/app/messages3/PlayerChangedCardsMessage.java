/*
 * Reports how many cards a player replaced in a draw, as a default-style chat line prefixed by the
 * player's name. The text depends only on the discard count.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PlayerChangedCardsMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerChangedCardsMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		/* Number of cards that the player just threw off. */
		int cardsDiscarded = (Integer) record.getValue(AuditKey.CHANGED_CARDS_COUNT);
		String text = "";
		// Zero discards use the AUDIT_STAND_CARDS text. Any other count, such as 3, is passed as
		// the string "3" to the AUDIT_CHANGES_CARDS text.
		if (cardsDiscarded == 0) {
				text = textResolver.format(LocalizationKey.AUDIT_STAND_CARDS);
		}
		else {
				text = textResolver.format(LocalizationKey.AUDIT_CHANGES_CARDS, Integer.toString(cardsDiscarded));
		}
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
