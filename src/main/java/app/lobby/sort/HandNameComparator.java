package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

/**
 * Higher hand names come first by String natural order. A null hand name on g2 throws.
 */
public class HandNameComparator extends GameComparator {

    public int compareHandNames(GameStrategy g1, GameStrategy g2) {
        // Reverse order
        return g2.getHandName().compareTo(g1.getHandName());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareHandNames(g1, g2);
    }
}
