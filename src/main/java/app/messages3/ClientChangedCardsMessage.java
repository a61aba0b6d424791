/*
 * Formats a draw by the local client. The changed cards from the record become the second list of
 * a CardListMessage, beside a localized draw text in the game-info style, and the message has no
 * prefix.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import poker.CardList;

public class ClientChangedCardsMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public ClientChangedCardsMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {

		CardList cards = (CardList) record.getValue(AuditKey.CHANGED_CARDS);
		String text = textResolver.format(LocalizationKey.AUDIT_DEALING_DRAW);
		return new CardListMessage(text, MessageStyle.GAMEINFO_MESSAGE_STYLE, null, cards);
	}
}
