/*
 * Pairs a seat with the credits it put into a pot; Pot.isBalanced sums these amounts and compares
 * them against the total.
 */
package poker.game;

import credits.Credits;
import seating.SeatId;

public class PotEntry {
    private Credits amount;
    private SeatId seat;

    public PotEntry(SeatId seatId, Credits bet) {
        seat = seatId;
        amount = bet;
    }

    public Credits getAmount() {
        return amount;
    }

    public SeatId getSeat() {
        return seat;
    }
}
