/*
 * Orders games by blinds: compareBlinds is negative when g1 has fewer. doCompare casts both
 * arguments and delegates to it.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class BlindOrderComparator extends GameComparator {

    public int compareBlinds(GameStrategy g1, GameStrategy g2) {
          // Comparing boxed Integers avoids the overflow a plain subtraction could hit.
          return Integer.valueOf(g1.getBlinds()).compareTo(Integer.valueOf(g2.getBlinds()));
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareBlinds(g1, g2);
    }
}
