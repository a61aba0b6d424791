/*
 * Shows the current player's pocket cards in a clickable card area. It turns card presses or
 * quick-select indexes into card updates sent to the table's GameTableListener. ActionPanelState
 * supplies the card lists, CardArea draws them, and two table listeners drive the view: a decision
 * time makes the area visible and refills it, and a cards change hides it. The constructor
 * registers with the deck image cache and the table, and dispose removes each of these
 * registrations.
 */
package app.actionpanel;

import table.TableContext;
import poker.game.GameTableListener;
import dialog.cards.CardsPanel;
import app.poker.view.DeckImageCache;
import app.poker.view.DeckTypeChangeListener;
import app.swing.CardPressListener;
import app.view.PanelLayer;
import poker.Card;
import poker.CardList;

public class ActionPanelController extends PanelLayer implements CardPressListener, DeckTypeChangeListener, QuickSelectKey {
    private GameTableListener actionSender;
    private TableContext gameContext;
    private DeckImageCache notifier;
    private SeatChangeListener seatListener;
    private RoundChangeListener roundListener;


    public ActionPanelController(CardsPanel panel, TableContext gameContext, GameTableListener actionSender, DeckImageCache notifier) {
        super(gameContext.getMessageFormatter());
        this.actionSender = actionSender;
        this.gameContext = gameContext;
        this.notifier = notifier;
        seatListener = new SeatChangeListener(this);
        roundListener = new RoundChangeListener(this);
        this.notifier.addListener(this);
        // The state's constructor registers it with the hand context and the seat at the current
        // index.
        setController(new ActionPanelState(this, gameContext));
        setLayer(new CardArea(panel, this, notifier, gameContext.getComponentFactory()));
        addGameListeners();
    }

    /**
     * Hides the card area's container, whereas hideCards hides the card area itself.
     */
    @Override
    public void notifyController() {
        ((CardArea)getLayer()).getContainer().setVisible(false);
    }

    /**
     * Rebuilds the card area from scratch. Each pocket card is added in list order, and its flag
     * is true when the swap list also holds it. Example: pocket A,B,C,D,E with swap list {B,D}
     * adds B and D with true and the rest with false.
     */
    @Override
    public void dismiss() {
        ((CardArea)getLayer()).clearCards();

        CardList cards = ((ActionPanelState)getController()).getActionOptions();
        CardList swapCards = ((ActionPanelState)getController()).getSwapOptions();
        for (Card card : cards.toArray()) {
            boolean selected = swapCards.containsCard(card);
            ((CardArea)getLayer()).addCard(card, selected);
        }
    }

    @Override
    public void onCardPressed(Card card) {
        actionSender.onPlayerCardUpdated(this.gameContext.getTable(), card);
    }

    /**
     * Maps a quick-select index to a pocket card; FunctionKeyCommand passes 0 to 4. A null or
     * empty list sends nothing.
     */
    @Override
    public void selectCard(int idx) {
        CardList list = ((ActionPanelState)getController()).getActionOptions();
        if (list == null || list.isEmpty()) {
            return;
        }
        actionSender.onPlayerCardUpdated(this.gameContext.getTable(), list.getCard(idx));
    }

    @Override
    public void dispose() {
        super.dispose();
        this.notifier.removeListener(this);
        ((ActionPanelState)getController()).unregister();
        removeGameListeners();
    }

    /**
     * Repaints the existing cards so they pick up the new deck images, without rebuilding the
     * list.
     */
    @Override
    public void onDeckTypeChanged() {
        ((CardArea)getLayer()).repaintCards();
    }

    private void addGameListeners() {
        this.gameContext.getTable().addGameListener(this.seatListener);
        this.gameContext.getTable().addGameListener(this.roundListener);
    }

    private void removeGameListeners() {
        this.gameContext.getTable().removeGameListener(this.seatListener);
        this.gameContext.getTable().removeGameListener(this.roundListener);
    }

    /**
     * Called by RoundChangeListener on a cards change; SeatChangeListener makes the area visible
     * again.
     */
    void hideCards() {
        ((CardArea)getLayer()).setVisible(false);
    }
}
