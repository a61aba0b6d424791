package poker.model;

/**
 * Result of a top-up.
 */
public enum TopUpResult {
    SUCCESS, HAS_PENDING_ACCOUNT_REQUEST, NOT_ENOUGH_CREDITS, SUPERVISOR_DENIED, WITHDRAW_LIMIT_EXCEEDED, EXCEEDS_MAX
}
