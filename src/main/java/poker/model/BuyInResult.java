package poker.model;

/**
 * Result of a buy-in.
 */
public enum BuyInResult {
    SUCCESS, SESSION_MAX_REACHED, NOT_ENOUGH_CREDITS, SUPERVISOR_DENIED, WITHDRAW_LIMIT_EXCEEDED, VALIDATION_FAILURE
}
