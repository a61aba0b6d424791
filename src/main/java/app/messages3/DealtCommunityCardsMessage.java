/*
 * Formats a community-card deal. The cards and game type are read from the audit record, and
 * dealingText picks the localized street text from them. The cards are then carried as the second
 * list of a CardListMessage in the game-info style, with no prefix.
 */
package app.messages3;

import app.job.GameType;
import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import poker.CardList;

class DealtCommunityCardsMessage implements MessageFormatter
{
	private TextResolver textResolver;

	DealtCommunityCardsMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		CardList cards = (CardList) record.getValue(AuditKey.COMMUNITY_CARDS);
		GameType type = (GameType) record.getValue(AuditKey.GAME_TYPE);
		String text = dealingText(cards, type);
		return new CardListMessage(text, MessageStyle.GAMEINFO_MESSAGE_STYLE, null, cards);
	}

	/**
	 * The text is chosen by list size: 3 gives flop, 4 gives turn and 5 gives river. A single card
	 * gives the vela text for TELESINA and the river text for any other game. Every other size,
	 * such as 0 or 2, throws a RuntimeException.
	 */
	String dealingText(CardList cards, GameType gameType) {
		int size = cards.size();
		switch (size) {
			case 3:
				return textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_FLOP);
			case 4:
				return textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_TURN);
			case 5:
				return textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_RIVER);
			case 1:
				if (gameType == GameType.TELESINA) {
					return textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_VELA);
				}
				else {
					return textResolver.format(LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_RIVER);
				}
		}
		throw new RuntimeException("Cant reach here. Number of community cards = " + size);
	}
}
