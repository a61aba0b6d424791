package app.game;

/**
 * Enumeration for the money types
 */
public enum MoneyType {
    /**
     * There are no fields; only the name and ordinal identify each type.
     */
    REAL_MONEY,
    PLAY_MONEY
}
