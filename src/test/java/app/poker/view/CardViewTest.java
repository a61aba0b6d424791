package app.poker.view;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import org.junit.Test;

import app.prefs3.Preferences;
import app.text.layout.BufferedImageSource;
import app.text.layout.ImageElement;

/**
 * A card placed on the table paints its image inside its own bounds, wherever it was placed.
 */
public class CardViewTest {

    @Test
    public void aCardPlacedAwayFromTheOriginPaintsItsImage() {
        BufferedImage back = new BufferedImage(40, 56, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = back.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 40, 56);
        g.dispose();
        final HashMap images = new HashMap();
        images.put("card_back_big", new ImageElement(new BufferedImageSource(back)));
        DeckImageCache deck = new DeckImageCache(new Preferences(), null, null) {
            @Override
            public HashMap getImages() {
                return images;
            }
        };

        CardView card = new CardView(deck);
        card.setCardSize(new Dimension(40, 56));
        card.placeAt(300, 200);

        BufferedImage out = new BufferedImage(card.getWidth(), card.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = out.createGraphics();
        card.paint(g2);
        g2.dispose();
        // The hidden card shows its back in the middle of the view.
        assertEquals(Color.RED.getRGB(), out.getRGB(card.getWidth() / 2, card.getHeight() / 2));
    }
}
