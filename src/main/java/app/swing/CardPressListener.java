package app.swing;

import poker.Card;

/**
 * Told when the player presses one of the cards shown on the table.
 */
public interface CardPressListener {

    void onCardPressed(Card card);
}
