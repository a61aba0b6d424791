/*
 * Orders games by stakes: compareStakes is negative when g1 has lower stakes. doCompare casts both
 * arguments and delegates to it.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class StakeOrderComparator extends GameComparator {

    public int compareStakes(GameStrategy g1, GameStrategy g2) {
        return Integer.valueOf(g1.getStakes()).compareTo(Integer.valueOf(g2.getStakes()));
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareStakes(g1, g2);
    }
}
