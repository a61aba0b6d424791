/*
 * Routes each audit record to the formatter registered for its AuditType and returns the chat
 * message that formatter builds. The constructor fills a HashMap once and hands the same resolver
 * to every formatter that needs text lookup. After that, buildMessage reads the record's type,
 * findBuilder looks it up, and the chosen formatter does all the work. A type with no entry falls
 * back to the shared empty formatter rather than failing.
 */
package app.messages3;

import audit.AuditRecord;
import audit.AuditType;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import java.util.HashMap;
import java.util.Map;

public class MessageBuilderRegistry
{
	/**
	 * A raw map from AuditType to formatter. The cast in findBuilder relies on every value put
	 * here being a MessageFormatter.
	 */
	private Map handlers;

	/**
	 * Each type is put once. A second put for the same type would replace the first, because a
	 * HashMap keeps one value per key.
	 */
	public MessageBuilderRegistry(app.messages.MessageFormatter textResolver) {
		handlers = new HashMap();

		handlers.put(AuditType.STARTING_HAND, new StartingHandFormatter(textResolver));

		handlers.put(AuditType.SHUFFLING_CARDS, new ShufflingFormatter(textResolver));

		handlers.put(AuditType.DEALT_COMMUNITY_CARDS, new DealtCommunityCardsMessage(textResolver));

		handlers.put(AuditType.DEALT_POCKET_CARDS, new DealerMessageFormatter(textResolver));

		handlers.put(AuditType.CLIENT_CHANGE_TABLE, new PlayerMovedMessage(textResolver));

		handlers.put(AuditType.TOUR_FINISHED, new TourFinishedFormatter(textResolver));

		handlers.put(AuditType.TOUR_LEVEL_UP, new LevelUpFormatter(textResolver));

		handlers.put(AuditType.TOUR_BREAK_END, new TourBreakEndFormatter(textResolver));

		handlers.put(AuditType.TOUR_BREAK_START, new TourBreakStartFormatter(textResolver));

		handlers.put(AuditType.TOUR_PLAYER_ELIMINATED, new PlayerEliminatedFormatter(textResolver));

		handlers.put(AuditType.UNCALLED_BET, new UncalledBetFormatter(textResolver));

		handlers.put(AuditType.HAND_RESULT, new HandResultMessage(textResolver));

		handlers.put(AuditType.PLAYER_ACTION, new PlayerActionMessage(textResolver));

		handlers.put(AuditType.PLAYER_BLINDS, new PlayerBlindsMessage(textResolver));

		handlers.put(AuditType.PLAYER_DEAD_BLIND, new PlayerDeadBlindMessage(textResolver));

		handlers.put(AuditType.PLAYER_DENIED_BLINDS, new PlayerDeniedBlindsMessage(textResolver));

		handlers.put(AuditType.PLAYER_ANTE, new PlayerAnteMessage(textResolver));

		handlers.put(AuditType.PLAYER_BRING_IN, new PlayerBringInMessage(textResolver));

		handlers.put(AuditType.PLAYER_MUCKS, new PlayerMuckFormatter(textResolver));

		// The high and low showdown types use the same formatter class, and each type gets its own
		// instance.
		handlers.put(AuditType.PLAYER_SHOWS_HIGH_CARDS_AT_END_OF_ROUND, new ShowdownFormatter(textResolver));

		handlers.put(AuditType.PLAYER_SHOWS_LOW_CARDS_AT_END_OF_ROUND, new ShowdownFormatter(textResolver));

		handlers.put(AuditType.PLAYER_MOVED_TO_TABLE, new PlayerMovedToTableMessage(textResolver));

		handlers.put(AuditType.PLAYER_MOVES_FROM_TABLE, new PlayerMovesFormatter(textResolver));

		handlers.put(AuditType.REBUY_PERFORMED, new RebuyPerformedFormatter(textResolver));

		handlers.put(AuditType.REBUY_PERIOD_ENDED, new RebuyPeriodEndedFormatter(textResolver));

		handlers.put(AuditType.ADDON_PERFORMED, new AddonPerformedMessage(textResolver));

		handlers.put(AuditType.PAUSES_FOR_REBUY, new PausesForRebuyMessage(textResolver));

		handlers.put(AuditType.PLAYER_CHANGED_CARDS, new PlayerChangedCardsMessage(textResolver));

		handlers.put(AuditType.CLIENT_CHANGED_CARDS, new ClientChangedCardsMessage(textResolver));

		handlers.put(AuditType.ADDON_PERIOD_STARTS, new AddonPeriodStartsMessage(textResolver));

		handlers.put(AuditType.ADDON_PERIOD_ENDED, new AddonPeriodEndedMessage(textResolver));

		handlers.put(AuditType.ADDON_PERIOD_IS_COMING_UP, new AddonPeriodComingUpMessage(textResolver));

		handlers.put(AuditType.BREAK_IS_COMING_UP, new BreakComingUpMessage(textResolver));

		handlers.put(AuditType.RESERVED_CHIPS, new OtherPlayerAddedChipsFormatter(textResolver));

		handlers.put(AuditType.HAND_BY_HAND_STARTED, new HandByHandStartedMessage(textResolver));

		handlers.put(AuditType.HAND_BY_HAND_PLAY, new HandByHandPlayMessage(textResolver));

		// These three generic types need no resolver. The player-action one uses strings already
		// in the record, and the two message types differ only in style: game-info versus
		// client-info.
		handlers.put(AuditType.GENERIC_PLAYER_ACTION, new GenericPlayerActionMessage());

		handlers.put(AuditType.GENERIC_MESSAGE, new GenericClientMessage(MessageStyle.GAMEINFO_MESSAGE_STYLE));

		handlers.put(AuditType.GENERIC_CLIENT_MESSAGE, new GenericClientMessage(MessageStyle.CLIENT_INFO_STYLE));
	}

	/**
	 * The whole record goes to the formatter, which reads its own keys. An unregistered type
	 * yields a message with empty text.
	 */
	public ChatMessage buildMessage(AuditRecord auditRecord) {
		AuditType type = auditRecord.getType();
		MessageFormatter formatter = findBuilder(type);
		return formatter.format(auditRecord);
	}

	/**
	 * A missing entry becomes EmptyMessageBuilder.INSTANCE, so this never returns null and callers
	 * need no check.
	 */
	MessageFormatter findBuilder(AuditType type) {
		MessageFormatter formatter = (MessageFormatter) handlers.get(type);
		if (formatter == null) {
			formatter = EmptyMessageBuilder.INSTANCE;
		}
		return formatter;
	}
}
