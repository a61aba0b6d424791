/*
 * Panel holding a hand view of card components, placed at the cards panel's five slot positions
 * inside fixed progress bounds. Each new CardComponent receives the press listener and deck image
 * cache given at construction, together with the card and its flag.
 */
package app.actionpanel;

import java.awt.Point;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import dialog.cards.CardsPanel;
import app.poker.view.DeckImageCache;
import app.text.layout.BoxRect;
import app.swing.CardComponent;
import app.swing.CardHandPanel;
import app.swing.CardPressListener;
import app.view.ImagePanel;
import poker.Card;

public class CardArea extends ImagePanel {
    private CardHandPanel cardView;
    private CardPressListener cardListener;
    private DeckImageCache cardHandler;


    public CardArea(CardsPanel panel, CardPressListener cardListener, DeckImageCache cardHandler, ComponentFactory componentFactory) {
        // layoutCards needs only the panel, so it can run before the listener and cache fields are
        // set.
        super(false, componentFactory, new DefaultButtonFactory());
        layoutCards(panel);
        this.cardListener = cardListener;
        this.cardHandler = cardHandler;
    }

    public void clearCards() {
        cardView.clearCards();
    }

    /**
     * Each call adds one component and repaints the hand view; the flag is passed to CardComponent
     * unchanged.
     */
    public void addCard(Card card, boolean down) {
        CardComponent image = new CardComponent(card, down, this.cardListener, this.cardHandler);
        this.cardView.addCard( image );
        this.cardView.repaint();
    }

    private void layoutCards(CardsPanel panel) {
        setBounds(LayoutConstants.PROGRESS_BOUNDS);

        // Exactly five slots, handed to CardHandPanel in card order 1 to 5.
        Point [] positions = new Point[5];
        positions[0] = panel.card1Pos.position;
        positions[1] = panel.card2Pos.position;
        positions[2] = panel.card3Pos.position;
        positions[3] = panel.card4Pos.position;
        positions[4] = panel.card5Pos.position;

        // The panel and the hand view use the same progress bounds; the view takes them converted
        // to a BoxRect.
        BoxRect rect = ModelConverter.convertRectangle( LayoutConstants.PROGRESS_BOUNDS );
        this.cardView = new CardHandPanel( rect, positions );
        add(cardView);
    }

    public void repaintCards(){
        this.cardView.repaint();
    }
}
