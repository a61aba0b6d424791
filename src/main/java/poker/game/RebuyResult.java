/*
 * Outcome of a rebuy request, mapped from response codes by RebuyInfo.toRebuyResult; ERROR also
 * covers unlisted codes.
 */
package poker.game;

public enum RebuyResult {
    SUCCESS,
    NOT_ENOUGH_FUNDS,
    EXCEEDED_QUOTA,
    EXCEEDED_CHIPSTACK_LIMIT,
    REBUY_PERIOD_ENDED,
    NOT_ALLOWED_PENDING_CASHIER_RESPONSE,
    SERVICE_TEMPORARILY_UNAVAILABLE,
    WITHDRAW_LIMIT_EXCEEDED,
    SUPERVISOR_DENIED,
    SUPERVISOR_UNAVAILABLE,
    ERROR
}
