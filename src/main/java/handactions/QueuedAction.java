package handactions;

import credits.Credits;
import poker.CardList;
import seating.SeatId;

/**
 * One pot award of a finished hand, queued on the table for the end-of-hand replay: the winning
 * seat, the cards it won with, the pot index, the amount, and whether it shares the pot
 * (neighbouring shares of one pot are replayed together).
 */
public class QueuedAction {
    public final SeatId seat;
    public final CardList cards;
    public final int index;
    public final Credits amount;
    public final boolean combinable;

    public QueuedAction(SeatId seat, CardList cards, int index, Credits amount, boolean combinable) {
        this.seat = seat;
        this.cards = cards;
        this.index = index;
        this.amount = amount;
        this.combinable = combinable;
    }
}
