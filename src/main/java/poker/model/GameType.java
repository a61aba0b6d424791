package poker.model;

/**
 * Game of a pool table.
 */
public enum GameType {
    TEXAS_HOLDEM, OMAHA_HI, OMAHA_HI_LO, SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO, FIVE_CARD_DRAW, RAZZ
}
