package app.swing;

import app.text.layout.BoxRect;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * A row of cards: the n-th card added takes the n-th slot; a card put down sits DROP pixels lower.
 */
public class CardHandPanel extends JPanel {

    static final int DROP = 12;

    private final Point[] slots;
    private int count;

    public CardHandPanel(BoxRect bounds, Point[] slots) {
        super(null);
        this.slots = slots;
        setOpaque(false);
        setSize(bounds.getWidth(), bounds.getHeight());
    }

    public void addCard(CardComponent card) {
        Point slot = slots[count++];
        card.placeAt(slot.x, slot.y + (card.isDown() ? DROP : 0));
        add(card);
    }

    public void clearCards() {
        removeAll();
        count = 0;
        repaint();
    }
}
