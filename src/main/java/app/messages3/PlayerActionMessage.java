/*
 * Formats a betting action from the audit record as a chat line prefixed by the player's name.
 * actionText picks the localized wording and actionStyle picks the style, and both work from the
 * same BettingAction. A new activity type therefore needs a branch in each method, or format
 * throws.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;
import audit.AuditKey;
import audit.AuditRecord;
import betting.ActivityType;
import betting.BettingAction;
import chat.display.ChatMessage;
import chat.display.MessageStyle;

public class PlayerActionMessage implements MessageFormatter
{
	private TextResolver textResolver;

	public PlayerActionMessage(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	@Override
	public ChatMessage format(AuditRecord record) {
		BettingAction action = (BettingAction) record.getValue(AuditKey.BETTING_ACTION);
		String prefix = (String) record.getValue(AuditKey.PLAYER_NAME);
		String text = actionText(action);
		MessageStyle style = actionStyle(action);
		return new ChatMessage(prefix, text, style);
	}

	/**
	 * Branches are tried in order, and all-in comes first. An all-in raise or call therefore reads
	 * as all-in with its amount rather than as a raise or call. Check is the only case formatted
	 * without an amount.
	 */
	String actionText(BettingAction action) {
		String text = null;
		if (action.isAllIn()) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_ALL_IN, action.getAmountText());
		}
		else if (action.getActivityType() == ActivityType.ACTIVITY_BET) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_BET, action.getAmountText());
		}
		else if (action.getActivityType() == ActivityType.ACTIVITY_CHECK) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_CHECK);
		}
		else if (action.getActivityType() == ActivityType.ACTIVITY_RAISE) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_RAISE, action.getAmountText());
		}
		else if (action.getActivityType() == ActivityType.ACTIVITY_CALL) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_CALL, action.getAmountText());
		}
		else if (action.getActivityType() == ActivityType.ACTIVITY_FOLD) {
			text = textResolver.format(LocalizationKey.PLAYER_ACTION_FOLD, action.getAmountText());
		}
		else {
			// Any activity type without a branch ends here, so format fails instead of producing
			// null text.
			throw new RuntimeException("Not implemented");
		}
		return text;
	}

	/**
	 * The style depends only on the activity type and never on all-in. Fold, check, call, and bet
	 * or raise each map to a style, and any other type throws.
	 */
	private MessageStyle actionStyle(BettingAction action) {
		if (action.getActivityType() == ActivityType.ACTIVITY_FOLD) {
			return MessageStyle.PLAYER_FOLD_STYLE;
		}
		if (action.getActivityType() == ActivityType.ACTIVITY_CHECK) {
			return MessageStyle.DEFAULT_MESSAGE_STYLE;
		}
		if (action.getActivityType() == ActivityType.ACTIVITY_CALL) {
			return MessageStyle.PLAYER_CALL_STYLE;
		}
		if (action.getActivityType() == ActivityType.ACTIVITY_RAISE || action.getActivityType() == ActivityType.ACTIVITY_BET) {
			return MessageStyle.PLAYER_BET_STYLE;
		}
		throw new RuntimeException("Couldn't find text style for action type: " + action.getActivityType());
	}
}
