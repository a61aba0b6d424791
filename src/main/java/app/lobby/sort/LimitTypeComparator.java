/*
 * Ranks games by betting type in the order no limit, pot limit, limit. doCompare casts both
 * arguments to GameStrategy and delegates to compareLimitTypes.
 */
package app.lobby.sort;

import java.util.ArrayList;

import app.game.model.GameStrategy;

import app.job.BettingType;

import app.job.GameComparator;

public class LimitTypeComparator extends GameComparator {
    private ArrayList limitTypeOrder;

    public LimitTypeComparator() {
        limitTypeOrder = new ArrayList();
        limitTypeOrder.add(BettingType.NO_LIMIT);
        limitTypeOrder.add(BettingType.POT_LIMIT);
        limitTypeOrder.add(BettingType.LIMIT);
    }

    public int compareLimitTypes(GameStrategy g1, GameStrategy g2) {
        BettingType bt1 = g1.getBettingType();
        BettingType bt2 = g2.getBettingType();
        // A betting type outside the list fails these asserts when assertions are on; otherwise
        // its index of -1 sorts it before no limit.
        assert limitTypeOrder.indexOf(bt1) != -1;
        assert limitTypeOrder.indexOf(bt2) != -1;

        // Example: POT_LIMIT at index 1 against LIMIT at index 2 returns -1.
        if (limitTypeOrder.indexOf(bt1) == limitTypeOrder.indexOf(bt2))
            return 0;
        else if (limitTypeOrder.indexOf(bt1) < limitTypeOrder.indexOf(bt2))
            return -1;
        else
            return 1;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareLimitTypes(g1, g2);
    }
}
