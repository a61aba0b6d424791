/*
 * Lists the kinds of betting activity a BettingAction can carry.
 */
package betting;

public enum ActivityType {
    ACTIVITY_ANTE,
    ACTIVITY_BLIND,
    ACTIVITY_BRING_IN,
    ACTIVITY_FOLD,
    ACTIVITY_CHECK,
    ACTIVITY_BET,
    ACTIVITY_CALL,
    ACTIVITY_RAISE,
    ACTIVITY_INVALID
}
