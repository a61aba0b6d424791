/*
 * Builds the chat line for a player pausing for a rebuy: the record's PLAYER_NAME is the prefix
 * and a fixed localized pause text the body, in the default style.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PausesForRebuyMessage implements MessageFormatter {

	private TextResolver textResolver;

	public PausesForRebuyMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		String text = textResolver.format(LocalizationKey.GAME_PLAY_INFO_REBUY_PAUSE);
		return new ChatMessage(prefix, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
