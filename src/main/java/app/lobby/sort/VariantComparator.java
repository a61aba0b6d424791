/*
 * Orders games by GameType's own compareTo, unlike the explicit list in GameTypeComparator.
 * doCompare casts both arguments and delegates to compareVariants.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

public class VariantComparator extends GameComparator {

    public int compareVariants(GameStrategy g1, GameStrategy g2) {
        return g1.getGameType().compareTo(g2.getGameType());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareVariants(g1, g2);
    }
}
