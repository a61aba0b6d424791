package app.swing;

import app.poker.view.CardView;
import app.poker.view.DeckImageCache;
import poker.Card;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * One card of a card row, drawn in its deck's full size. Pressing it tells the listener which card
 * it is. A card put down (chosen) is drawn lower in the row.
 */
public class CardComponent extends CardView {

    private final boolean down;

    public CardComponent(final Card card, boolean down, final CardPressListener listener, DeckImageCache images) {
        super(images);
        this.down = down;
        setCardSize(images.getCardBackSize());
        setCard(card);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                listener.onCardPressed(card);
            }
        });
    }

    public boolean isDown() {
        return down;
    }
}
