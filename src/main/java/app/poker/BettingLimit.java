/*
 * Three betting structures: limit, no-limit and pot-limit.
 */
package app.poker;

public enum BettingLimit {
    LIMIT,
    NO_LIMIT,
    POT_LIMIT
}
