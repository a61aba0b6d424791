/*
 * Lazily builds and caches the card image map for the current deck type, and rebuilds it after the
 * preferences report a deck change. The constructor reads the deck type and registers with the
 * preferences. getImages builds the map on first use, or on the next call after a change has
 * cleared it. onDeckTypeChanged stores the new type, drops the map and only then notifies each
 * DeckTypeChangeListener, so a listener that calls getImages gets images of the new deck.
 */
package app.poker.view;

import app.logging.Log;
import app.model.convert.ModelConverter;
import app.prefs3.DeckType;
import app.prefs3.Preferences;
import app.prefs3.PreferencesAdapter;
import app.text.layout.ImageElement;
import skin.AvatarSource;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeckImageCache extends PreferencesAdapter {
    private HashMap images;
    private DeckType settings;
    private AvatarSource resizer;
    private ModelConverter imageLoader;
    /**
     * A LinkedHashSet notifies listeners in the order they were added and ignores a repeated add.
     */
    private Set listeners;

    public DeckImageCache(Preferences prefs, AvatarSource resizer, ModelConverter skinLoader) {
        this.settings = prefs.getDeckType();

        this.resizer = resizer;
        this.imageLoader = skinLoader;
        this.listeners = new LinkedHashSet();

        prefs.addListener(this);
    }

    public void addListener(DeckTypeChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(DeckTypeChangeListener listener) {
        this.listeners.remove(listener);

        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Removing a DeckTypeChangeListener, remaining: " + this.listeners.size());
        }

    }

    /**
     * cards1 supplies the small_card_ entries and cards2 the card_ entries; loadImages passes the
     * small deck image first and the big one second.
     */
    private HashMap buildImages(BufferedImage cards1, BufferedImage cards2) {
        HashMap cardMap = new HashMap();
        // Get all the card images as single tiles
        ImageElement[] resized = imageLoader.convertImageTiles(cards1, 4, 13);
        ImageElement[] images = imageLoader.convertImageTiles(cards2, 4, 13);

        // Put the tiles in a data structure with proper names
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 13; ++j) {
                cardMap.put("card_" + cardIndex(i, j), images[cardIndex(i, j)]);
                cardMap.put("small_card_" + cardIndex(i, j), resized[cardIndex(i, j)]);
            }
        }

        cardMap.put("card_back_small", imageLoader.convertImageBox(resizer.tableTemplate.cards.cardBackSmall));
        cardMap.put("card_back_big", imageLoader.convertImageBox(resizer.tableTemplate.cards.cardBackBig));

        return cardMap;
    }

    public HashMap getImages() {
        if (!this.isLoaded()) {
            this.loadImages();
        }

        return this.images;
    }

    private boolean isLoaded() {
        return this.images != null;
    }

    private void clearImages() {
        this.images = null;
    }

    private void loadImages() {
        // The four-colour flag picks which pair of small and big deck images is tiled.
        if (this.settings.isFourColorDeck()) {
            this.images = this.buildImages(
                    this.resizer.tableTemplate.cards.fourColorDeckSmall.image,
                    this.resizer.tableTemplate.cards.fourColorDeckBig.image);
        } else {
            this.images = this.buildImages(
                    this.resizer.tableTemplate.cards.cardDeckSmall.image,
                    this.resizer.tableTemplate.cards.cardDeckBig.image);
        }

    }

    public Dimension getCardBackSize() {
        // AWT returns -1 from getWidth and getHeight while the size is not yet known, so the
        // Dimension can then hold -1.
        Image image = ((ImageElement) this.getImages().get("card_back_big")).getImage();
        return new Dimension(image.getWidth(null), image.getHeight(null));
    }

    private void notifyListeners() {
        Iterator iter = this.listeners.iterator();

        while (iter.hasNext()) {
            DeckTypeChangeListener listener = (DeckTypeChangeListener) iter.next();
            listener.onDeckTypeChanged();
        }

    }

    @Override
    public void onDeckTypeChanged(DeckType settings) {
        this.settings = settings;
        clearImages();
        notifyListeners();
    }

    /**
     * buildImages passes rank 0 to 3 and suit 0 to 12, which gives 52 distinct indexes from 0 to
     * 51.
     */
    private static int cardIndex(int rank, int suit) {
        return rank * 13 + suit;
    }
}
