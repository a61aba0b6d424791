/*
 * Builds play-money pots from contender entries, a total, a rake and dead-bet entries, and checks
 * isBalanced and getNetAmount.
 */
package poker.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import credits.CreditsFactory;
import credits.MonetaryType;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import seating.SeatId;

/**
 * A pot holds exactly what its contenders and dead bets put in; its net is the total less rake.
 */
public class PotTest {

    private final CreditsFactory chips = new CreditsFactory(MonetaryType.PLAY_MONEY);

    private PotEntry entry(int seat, long amount) {
        return new PotEntry(SeatId.of(seat), chips.create(amount));
    }

    @Test
    public void aSidePotWithDeadBetsBalancesWhenTheTotalIsTheirSum() {
        // Contenders put in 40 + 40 and the dead bet 10, which matches the total of 90; the net is
        // 90 less the rake of 5, which is 85.
        Pot pot = new Pot(Arrays.asList(entry(0, 40), entry(3, 40)), chips.create(90), chips.create(5),
                Collections.singletonList(entry(5, 10)), false);
        assertTrue(pot.isBalanced());
        assertEquals(chips.create(85), pot.getNetAmount());
    }

    @Test
    public void aTotalThatDiffersFromTheBetsIsNotBalanced() {
        // 40 + 30 = 70 against a total of 80, with no dead bets, so the pot does not balance.
        Pot pot = new Pot(Arrays.asList(entry(0, 40), entry(3, 30)), chips.create(80), chips.create(0),
                Collections.emptyList(), false);
        assertFalse(pot.isBalanced());
    }
}
