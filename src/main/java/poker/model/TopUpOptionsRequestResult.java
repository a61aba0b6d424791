package poker.model;

/**
 * Result of a top-up options request.
 */
public enum TopUpOptionsRequestResult {
    SUCCESS, EXCEEDS_MAX, HAS_PENDING_ACCOUNT_REQUEST, NOT_ENOUGH_CREDITS, AMOUNT_GREATER_THAN_SESSION_MAX, SUPERVISOR_DENIED, WITHDRAW_LIMIT_EXCEEDED
}
