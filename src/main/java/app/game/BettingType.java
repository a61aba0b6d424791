package app.game;

/**
 * Enumeration for the betting types
 */
public enum BettingType {
    /**
     * These constants carry no codes, so reordering them changes their ordinal values.
     */
    NO_LIMIT,
    POT_LIMIT,
    FIXED_LIMIT
}
