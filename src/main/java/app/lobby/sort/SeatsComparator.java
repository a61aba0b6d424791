/*
 * Orders games by seated players, with the most first. doCompare casts both arguments and
 * delegates to compareSeatsDescending.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class SeatsComparator extends GameComparator {

    public int compareSeatsDescending(GameStrategy g1, GameStrategy g2) {
        // g2 is compared to g1, which reverses the order: 6 seated against 4 gives -1.
        return Integer.valueOf(g2.getSeatedPlayers()).compareTo(Integer.valueOf(g1.getSeatedPlayers()));
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareSeatsDescending(g1, g2);
    }
}
