package app.actionpanel;

/**
 * Takes a function-key selection of one of the player's cards, by slot.
 */
public interface QuickSelectKey {

    void selectCard(int idx);
}
