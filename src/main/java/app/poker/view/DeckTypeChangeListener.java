package app.poker.view;

/**
 * Called by DeckImageCache after its images were cleared. getImages returns the new set.
 */
public interface DeckTypeChangeListener {
    /**
     * Notify that the images are changing
     */
    void onDeckTypeChanged();
}
