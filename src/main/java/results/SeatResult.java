/*
 * Enum of seat-request outcomes decoded from the numeric result of a SeatCode, each with a fixed
 * retryable flag that isRetryable exposes.
 */
package results;

import poker.messages2.SeatCode;

public enum SeatResult {
	/**
	 * Retryable is true only for TRANSACTION_SYSTEM_ERROR, the two NOT_ENOUGH_CREDITS cases,
	 * VALIDATION_FAILURE, IP_VALIDATION_FAILURE and NOT_RM_ENABLED; it is false for SUCCESS and
	 * UNDEFINED.
	 */
	UNDEFINED(false),
	SUCCESS(false),
	TRANSACTION_SYSTEM_ERROR(true),
	NOT_ENOUGH_CREDITS(true),
	NOT_ENOUGH_CREDITS_RATHOLER(true),
	NOT_AUTHORIZED_BY_MODERATOR(false),
	REFUSED_BY_WAITING_LIST(false),
	TOURNAMENT_IN_PROGRESS(false),
	SIT_AND_GO_IN_PROGRESS(false),
	SEAT_NOT_AVAILABLE(false),
	PLAYER_ALREADY_HAS_A_SEAT(false),
	INVALID_SEAT_NO(false),
	MAX_PLAYERS_REACHED(false),
	GAME_PAUSED(false),
	GAME_SHUTDOWN(false),
	VALIDATION_FAILURE(true),
	IP_VALIDATION_FAILURE(true),
	NOT_RM_ENABLED(true),
	NO_LONGER_VALID(false),
	UNKNOWN_ERROR(false);

	private final boolean retryable;

	SeatResult(boolean retryable) {
		this.retryable = retryable;
	}

	public boolean isSuccess() {
		return equals(SUCCESS);
	}

	public boolean isRetryable() {
		return retryable;
	}

	/**
	 * Codes 0 to 18 map in order onto the constants after UNDEFINED, so each ordinal is the code
	 * plus one (code 18 is UNKNOWN_ERROR, ordinal 19). Any other code gives UNDEFINED.
	 */
	public static SeatResult fromCode(SeatCode code) {
		switch (code.getResult()) {
			case 0: return SUCCESS;
			case 1: return TRANSACTION_SYSTEM_ERROR;
			case 2: return NOT_ENOUGH_CREDITS;
			case 3: return NOT_ENOUGH_CREDITS_RATHOLER;
			case 4: return NOT_AUTHORIZED_BY_MODERATOR;
			case 5: return REFUSED_BY_WAITING_LIST;
			case 6: return TOURNAMENT_IN_PROGRESS;
			case 7: return SIT_AND_GO_IN_PROGRESS;
			case 8: return SEAT_NOT_AVAILABLE;
			case 9: return PLAYER_ALREADY_HAS_A_SEAT;
			case 10: return INVALID_SEAT_NO;
			case 11: return MAX_PLAYERS_REACHED;
			case 12: return GAME_PAUSED;
			case 13: return GAME_SHUTDOWN;
			case 14: return VALIDATION_FAILURE;
			case 15: return IP_VALIDATION_FAILURE;
			case 16: return NOT_RM_ENABLED;
			case 17: return NO_LONGER_VALID;
			case 18: return UNKNOWN_ERROR;
			default: return UNDEFINED;
		}
	}
}
