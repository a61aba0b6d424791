package poker.model;

/**
 * Betting of a pool table.
 */
public enum BettingType {
    LIMIT, NO_LIMIT, POT_LIMIT
}
