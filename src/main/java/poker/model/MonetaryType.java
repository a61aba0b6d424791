package poker.model;

/**
 * Real or play money.
 */
public enum MonetaryType {
    RM, PM
}
