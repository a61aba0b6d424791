/*
 * Outcome of an addon request, produced from response codes by AddonInfo.toAddonResult; ERROR
 * covers unmapped codes.
 */
package poker.game;

public enum AddonResult {

    SUCCESS,
    NOT_ENOUGH_FUNDS,
    ADDON_NOT_ACTIVE,
    NOT_ALLOWED_PENDING_CASHIER_RESPONSE,
    SERVICE_TEMPORARILY_UNAVAILABLE,
    NOT_ALLOWED_COLLUDER,
    ERROR,
    WITHDRAW_LIMIT_EXCEEDED,
    SUPERVISOR_DENIED,
    SUPERVISOR_UNAVAILABLE
}
