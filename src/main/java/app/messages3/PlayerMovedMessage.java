/*
 * Announces a table move to the client. The record's FROM_TABLE and TO_TABLE numbers become
 * localized table names inside a move sentence, which is shown with no prefix in the player-moved
 * style.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PlayerMovedMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerMovedMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		int from = (Integer) record.getValue(AuditKey.FROM_TABLE);
		int to = (Integer) record.getValue(AuditKey.TO_TABLE);
		String text = buildMoveText(from, to);
		return new ChatMessage(text, MessageStyle.PLAYER_MOVED_STYLE);
	}

	/**
	 * Each number goes through SPECIFICLOBBY_TABLENAME first. From 3 and to 7 therefore reach
	 * TOUR_TABLE_MOVE as two finished table-name strings, not as raw integers.
	 */
	private String buildMoveText(int from, int to) {
		String fromTable = textResolver.format(LocalizationKey.SPECIFICLOBBY_TABLENAME, from);
		String toTable = textResolver.format(LocalizationKey.SPECIFICLOBBY_TABLENAME, to);
		return textResolver.format(LocalizationKey.TOUR_TABLE_MOVE, fromTable, toTable);
	}
}
