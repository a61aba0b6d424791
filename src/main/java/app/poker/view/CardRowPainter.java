/*
 * Keeps a seat's pocket-card views in step with its cards and queues a slide-in group for each
 * card slot through the CardDealer. update first sets, shows, places and scales the cards, and
 * only then rebuilds the seat's slide groups. resetSeat and refreshAll hide cards and jump every
 * tracked group to its end.
 */
package app.poker.view;

import animation.AnimationGroup;
import app.poker.layout.SeatLayout;
import poker.CardList;
import tablemodel.ViewSeatIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardRowPainter {
    private final PocketCards[] cardViews;
    private final SeatLayout layout;
    private final CardDealer dealer;
    private AnimationFactory animations;
    /**
     * Holds only the groups from the latest rebuildSeat call, since that call clears the list
     * first.
     */
    private List groups = new ArrayList();

    public CardRowPainter(SeatLayout layout, PocketCards[] cardViews, CardDealer dealer, AnimationFactory animationFactory) {
        this.cardViews = cardViews;
        this.layout = layout;
        this.dealer = dealer;
        this.animations = animationFactory;
    }

    public void refreshAll() {
        for (int i = 0; i < this.cardViews.length; i++) {
            resetSeat(i);
        }
    }

    public void update(ViewSeatIndex viewSeatIndex, CardList cardList) {
        updateCards(viewSeatIndex, cardList);
        rebuildSeat(viewSeatIndex);
    }

    private void rebuildSeat(ViewSeatIndex viewSeatIndex) {
        groups.clear();
        // Iterates over every card slot of the seat rather than the size of the new card list, so
        // hidden slots get a slide group too.
        for (int i = 0; i < this.cardViews[viewSeatIndex.getIndex()].getCardCount(); i++) {
            AnimationGroup group = this.animations.createSlideAnimation(this.cardViews[viewSeatIndex.getIndex()].getCard(i), this.layout, viewSeatIndex.getIndex(), i);
            this.groups.add(group);
            this.dealer.enqueue(group);
        }
    }

    private void updateCards(ViewSeatIndex viewSeatIndex, CardList cardList1) {
        for (int i = 0; i < this.cardViews[viewSeatIndex.getIndex()].getCardCount(); i++) {
            // Slots past the end of the card list are hidden; e.g. with 4 slots and 2 cards, slots
            // 2 and 3 are hidden.
            if (i < cardList1.size()) {
                CardView cardView = this.cardViews[viewSeatIndex.getIndex()].getCard(i);
                cardView.setCard(cardList1.getCard(i));
                cardView.setVisible(true);
                updateCard(viewSeatIndex, i, cardView);
                applyBack(cardView);
            } else {
                this.cardViews[viewSeatIndex.getIndex()].getCard(i).setVisible(false);
            }
        }
    }

    private void updateCard(ViewSeatIndex viewSeatIndex, int i, CardView cardView) {
        cardView.moveTo(this.layout.getSeatPoint(viewSeatIndex.getIndex(), i));
    }

    private void applyBack(CardView cardView) {
        cardView.setScale(this.layout.getScale());
    }

    public void resetSeat(int index) {
        this.cardViews[index].hideCards();

        // Skips every tracked group to its end, not just this seat's, so refreshAll does this once
        // per seat.
        Iterator iter = this.groups.iterator();
        while (iter.hasNext()) {
            AnimationGroup group = (AnimationGroup) iter.next();
            group.skipToEnd();
        }
    }
}
