package app.game;

/**
 * Enumeration for the currency types
 */
public enum Currency {
    /**
     * These constants carry no codes, so reordering them changes their ordinal values.
     */
    USD,
    EUR
}
