package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class BooleanFirstComparator extends GameComparator {

    /**
     * Password-protected games come first. Ties return 0, so a stable sort keeps the earlier
     * order among them.
     */
    public int compareFlagsFirst(GameStrategy g1, GameStrategy g2) {
        boolean c1 = g1.isPasswordProtected();
        boolean c2 = g2.isPasswordProtected();
        if (c1 == c2) {
            return 0;
        } else if (c1 && !c2) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareFlagsFirst(g1, g2);
    }
}
