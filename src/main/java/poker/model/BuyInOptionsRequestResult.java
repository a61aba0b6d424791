package poker.model;

/**
 * Result of a buy-in options request.
 */
public enum BuyInOptionsRequestResult {
    SUCCESS, MAX_SESSIONS_IN_POOL_REACHED, MAX_SESSIONS_PER_PLAYER_REACHED, NOT_ENOUGH_CREDITS, SUPERVISOR_DENIED, WITHDRAW_LIMIT_EXCEEDED
}
