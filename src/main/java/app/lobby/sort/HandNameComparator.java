package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

/**
 * Higher hands per hour come first. A null value on g2 throws.
 */
public class HandNameComparator extends GameComparator {

    public int compareHandNames(GameStrategy g1, GameStrategy g2) {
        // Reverse order
        return g2.getHandsPerHour().compareTo(g1.getHandsPerHour());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareHandNames(g1, g2);
    }
}
