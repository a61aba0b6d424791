package app.game;

/**
 * Enumeration for the various poker game types
 */
public enum GameType {
    /**
     * Hi-lo variants are separate constants, not a flag on the base game.
     */
    TEXAS_HOLDEM,
    FIVE_CARD_DRAW,
    OMAHA_HI_LO,
    OMAHA_HI,
    SEVEN_CARD_STUD,
    SEVEN_CARD_STUD_HI_LO
}
