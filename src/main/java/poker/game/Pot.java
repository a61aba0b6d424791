package poker.game;

import credits.Credits;
import java.util.Iterator;
import java.util.List;

/**
 * The definition of a pot.
 */
public class Pot {

    /**
     * Raw lists expected to hold only PotEntry. They are stored by reference, so later changes to
     * the caller's lists change this pot and can break its balance.
     */
    private final List contenders;
    private final Credits totalAmount;
    private final Credits rakeAmount;
    private final List deadBets;

    /**
     * Creates a pot.
     * @param contenders list of PotEntry
     * @param totalAmount total amount of the pot
     * @param rakeAmount amount of rake, 0 if no rake till the point of pot creation
     * @param deadBets list of PotEntry for dead bets
     * @param check check for class invariant
     */
    public Pot(List contenders, Credits totalAmount, Credits rakeAmount, List deadBets, boolean check) {
        // Checked only when assertions are enabled; otherwise nulls or negative rake are accepted
        // here and fail later.
        assert contenders != null : "potContenders can't be null";
        assert totalAmount != null : "totalAmount can't be null";
        assert rakeAmount != null : "rakeAmount can't be null";
        assert rakeAmount.getAmount() >= 0 : "negative rake found " + rakeAmount.getAmount();
        assert deadBets != null : "deadBets can't be null";

        this.totalAmount = totalAmount;
        this.contenders = contenders;
        this.rakeAmount = rakeAmount;
        this.deadBets = deadBets;

        // Passing false skips the balance assertion for pots whose bets are not yet complete.
        if( check ) {
            assert isBalanced() : "broken class invariant " + this;
        }
    }

    public Pot(List potContenders, Credits totalAmount, Credits rakeAmount, List deadBets) {
        this(potContenders, totalAmount, rakeAmount, deadBets, true);
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder(128);
        buff.append("total amount ").append(totalAmount);
        buff.append(" rake ").append(rakeAmount);
        buff.append(" contributors ").append(contenders);
        buff.append(" deadBets ").append(deadBets);
        return buff.toString();
    }

    public List getContenders() {
        return contenders;
    }

    public Credits getTotalAmount() {
        return totalAmount;
    }

    /**
     * For example, total 100 with rake 5 gives a net of 95.
     */
    public Credits getNetAmount() {
        return totalAmount.subtract(rakeAmount);
    }

    public List getDeadBets() {
        return deadBets;
    }

    public Credits getRakeAmount() {
        return rakeAmount;
    }

    /**
     * True if the pot is a valid pot from a business logic view, false otherwise.
     * The total pot size has to equal the sum of all contender bets and dead bets.
     */
    public final boolean isBalanced() {
        long sumBets = 0;
        for( Iterator it = contenders.iterator(); it.hasNext(); ) {
            // Throws ClassCastException if either list holds anything other than a PotEntry.
            PotEntry bet = (PotEntry)it.next();
            sumBets += bet.getAmount().getAmount();
        }
        for( Iterator it = deadBets.iterator(); it.hasNext(); ) {
            PotEntry bet = (PotEntry)it.next();
            sumBets += bet.getAmount().getAmount();
        }
        return totalAmount.getAmount() == sumBets;
    }
}
