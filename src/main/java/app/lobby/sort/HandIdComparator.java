package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class HandIdComparator extends GameComparator {

    /**
     * The arguments are swapped, so higher average pots sort first.
     */
    public int compareHandIds(GameStrategy g1, GameStrategy g2) {
        // Reverse order
        return g2.getAveragePot().compareTo(g1.getAveragePot());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareHandIds(g1, g2);
    }
}
