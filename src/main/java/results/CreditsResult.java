/*
 * Enum that turns the numeric result inside a ServerCode into a named credits outcome through
 * fromCode; isSuccess is true only for SUCCESS.
 */
package results;

import poker.messages2.ServerCode;

/**
 * UNDEFINED is declared first, so ordinals run one above the wire codes: code 0 is SUCCESS, whose
 * ordinal is 1. Do not use ordinal() as the code.
 */
public enum CreditsResult {
	UNDEFINED, SUCCESS, TRANSACTION_SYSTEM_ERROR, PROBLEM_GETTING_BALANCE, RESPONSE_TIMEOUT, PLAYER_NOT_SEATED,
	HAS_PENDING_ACCOUNT_REQUEST, NOT_ENOUGH_CREDITS, NOT_ENOUGH_CREDITS_SESSION, EXCEEDS_MAX, GAME_PAUSED,
	GAME_SHUTDOWN;

	public boolean isSuccess() {
		return equals(SUCCESS);
	}

	/**
	 * Maps wire codes 0..10, and any other code gives UNDEFINED. A null code throws
	 * NullPointerException at getResult().
	 */
	public static CreditsResult fromCode(ServerCode code) {
		switch (code.getResult()) {
		case 0:
			return SUCCESS;
		case 1:
			return TRANSACTION_SYSTEM_ERROR;
		case 2:
			return PROBLEM_GETTING_BALANCE;
		case 3:
			return RESPONSE_TIMEOUT;
		case 4:
			return PLAYER_NOT_SEATED;
		case 5:
			return HAS_PENDING_ACCOUNT_REQUEST;
		case 6:
			return NOT_ENOUGH_CREDITS;
		case 7:
			return NOT_ENOUGH_CREDITS_SESSION;
		case 8:
			return EXCEEDS_MAX;
		case 9:
			return GAME_PAUSED;
		case 10:
			return GAME_SHUTDOWN;
		default:
			return UNDEFINED;
		}
	}

}
