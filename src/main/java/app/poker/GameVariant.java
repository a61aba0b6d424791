/*
 * Seven poker variants covering hold'em, draw, Omaha and stud games, including hi-lo splits.
 */
package app.poker;

public enum GameVariant {
    TEXAS_HOLDEM,
    FIVE_CARD_DRAW,
    OMAHA_HI,
    OMAHA_HI_LO,
    SEVEN_CARD_STUD,
    SEVEN_CARD_STUD_HI_LO,
    RAZZ
}
