/*
 * Outcome of a seat or amount request, decoded from the numeric result of a SeatCode.
 */
package app.table;

import poker.messages2.SeatCode;

public enum ActionResult {

    SUCCESS, PLAYER_NOT_SEATED, PROBLEM_RESERVING_AMOUNT, TRANSACTION_SYSTEM_ERROR, AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP,
    AMOUNT_OUTSIDE_LIMITS, AMOUNT_GREATER_THAN_SESSION_MAX, RESPONSE_TIMEOUT, ACCOUNT_REQUEST_PENDING, NO_SEAT_RESERVED, GAME_PAUSED, GAME_SHUTDOWN, SUPERVISOR_DENIED, WITHDRAW_LIMIT_EXCEEDED;

    /**
	 * Checks if this result is a success
	 * 
	 * @return true if this result is SUCCESS, false otherwise.
	 */
	public boolean isSuccess() {
		return equals(SUCCESS);
	}

    /**
     * Codes 0 to 13 map in declaration order, so ordinal and code agree. Any other code, negative
     * or too high, becomes NO_SEAT_RESERVED rather than an error. A null code throws
     * NullPointerException.
     */
    public static ActionResult fromCode(SeatCode code) {
        switch (code.getResult()) {
            case 0: return SUCCESS;
            case 1: return PLAYER_NOT_SEATED;
            case 2: return PROBLEM_RESERVING_AMOUNT;
            case 3: return TRANSACTION_SYSTEM_ERROR;
            case 4: return AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP;
            case 5: return AMOUNT_OUTSIDE_LIMITS;
            case 6: return AMOUNT_GREATER_THAN_SESSION_MAX;
            case 7: return RESPONSE_TIMEOUT;
            case 8: return ACCOUNT_REQUEST_PENDING;
            case 9: return NO_SEAT_RESERVED;
            case 10: return GAME_PAUSED;
            case 11: return GAME_SHUTDOWN;
            case 12: return SUPERVISOR_DENIED;
            case 13: return WITHDRAW_LIMIT_EXCEEDED;
            default: return NO_SEAT_RESERVED;
        }
    }

}
