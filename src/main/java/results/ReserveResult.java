/*
 * Enum of chip-reservation outcomes decoded from the numeric result of a ReserveCode. Each
 * constant also holds a mutable display message that localizeMessages fills in, and getMessage
 * returns null until that has run. Enum constants are single shared instances, so these messages
 * are shared by every user in the JVM. A later call to localizeMessages with another formatter
 * replaces the text for all of them.
 */
package results;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

import poker.messages2.ReserveCode;

public enum ReserveResult {
	/**
	 * Declaration order differs from the wire codes, for example AMOUNT_GREATER_THAN_SESSION_MAX
	 * is code 6 but is declared near the end, so ordinal() cannot stand in for the code.
	 */
	SUCCESS, TRANSACTION_SYSTEM_ERROR, PROBLEM_RESERVING_AMOUNT, RESPONSE_TIMEOUT, AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP, AMOUNT_OUTSIDE_LIMITS, PLAYER_NOT_SEATED, PLAYER_SITTING_IN, HAS_PENDING_ACCOUNT_REQUEST, AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE, GAME_PAUSED, SUCCESS_PENDING, GAME_SHUTDOWN, SUPERVISOR_DENIED, AMOUNT_GREATER_THAN_SESSION_MAX, WITHDRAW_LIMIT_EXCEEDED;

	/**
	 * Not final; this is the only per-constant state, written by setMessage and localizeMessages.
	 */
	private String message;

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Assigns a message to each of the sixteen constants. Both success outcomes get a single space
	 * instead of localized text. Several distinct failures share the generic reservation-failed
	 * key, so different results can show the same message.
	 */
	public static void localizeMessages(MessageFormatter formatter) {
		SUCCESS.setMessage(" ");
		SUCCESS_PENDING.setMessage(" ");
		TRANSACTION_SYSTEM_ERROR.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		PROBLEM_RESERVING_AMOUNT.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		RESPONSE_TIMEOUT.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT));
		AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT));
		AMOUNT_OUTSIDE_LIMITS.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_OUTSIDE_LIMITS));
		PLAYER_NOT_SEATED.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		PLAYER_SITTING_IN.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		HAS_PENDING_ACCOUNT_REQUEST.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST));
		AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT));
		GAME_PAUSED.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		GAME_SHUTDOWN.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED));
		SUPERVISOR_DENIED.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED));
		AMOUNT_GREATER_THAN_SESSION_MAX.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED));
		WITHDRAW_LIMIT_EXCEEDED.setMessage(formatter.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED));
	}

	/**
	 * A pending success counts as success, so callers that check only isSuccess treat code 12 the
	 * same as code 0.
	 */
	public boolean isSuccess() {
		return equals(SUCCESS) || equals(SUCCESS_PENDING);
	}

	public String getMessage() {
		return message;
	}

	/**
	 * There is no UNDEFINED constant here, so any unrecognized code, for example 16, falls back to
	 * PROBLEM_RESERVING_AMOUNT and shows the generic failure message.
	 */
	public static ReserveResult fromCode(ReserveCode code) {
		switch (code.getResult()) {
		case 0:
			return SUCCESS;
		case 1:
			return TRANSACTION_SYSTEM_ERROR;
		case 2:
			return PROBLEM_RESERVING_AMOUNT;
		case 3:
			return RESPONSE_TIMEOUT;
		case 4:
			return AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP;
		case 5:
			return AMOUNT_OUTSIDE_LIMITS;
		case 6:
			return AMOUNT_GREATER_THAN_SESSION_MAX;
		case 7:
			return PLAYER_NOT_SEATED;
		case 8:
			return PLAYER_SITTING_IN;
		case 9:
			return HAS_PENDING_ACCOUNT_REQUEST;
		case 10:
			return AMOUNT_CANNOT_BE_ZERO_OR_NEGATIVE;
		case 11:
			return GAME_PAUSED;
		case 12:
			return ReserveResult.SUCCESS_PENDING;
		case 13:
			return GAME_SHUTDOWN;
		case 14:
			return SUPERVISOR_DENIED;
		case 15:
			return WITHDRAW_LIMIT_EXCEEDED;
		default:
			return PROBLEM_RESERVING_AMOUNT;
		}
	}

}
