/*
 * Orders games by name with String.compareTo, which is case-sensitive, so uppercase letters sort
 * before lowercase and "Zeta" precedes "alpha".
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class TableNameComparator extends GameComparator {

    public int compareTableNames(GameStrategy g1, GameStrategy g2) {
        return g1.getName().compareTo(g2.getName());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTableNames(g1, g2);
    }
}
