/*
 * Ranks games by their betting type and game type pair, looked up in a fixed list of LimitGameKey
 * values; pairs not in the list share one rank after every listed pair. doCompare casts both
 * arguments to GameStrategy and delegates to compareLimitGameTypes.
 */
package app.lobby.sort;

import java.util.ArrayList;

import app.game.model.GameStrategy;

import app.job.BettingType;

import app.job.GameComparator;

import app.job.GameType;

public class LimitGameTypeComparator extends GameComparator {
    /**
     * Rank table: the index of a key is its sort position, so the order of the add calls below
     * defines the sort order.
     */
    private ArrayList limitGameOrder;

    public LimitGameTypeComparator() {
        limitGameOrder = new ArrayList();
        limitGameOrder.add(new LimitGameKey(BettingType.NO_LIMIT, GameType.TEXAS_HOLDEM));
        limitGameOrder.add(new LimitGameKey(BettingType.POT_LIMIT, GameType.TEXAS_HOLDEM));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.TEXAS_HOLDEM));
        limitGameOrder.add(new LimitGameKey(BettingType.POT_LIMIT, GameType.OMAHA_HI));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.OMAHA_HI));
        limitGameOrder.add(new LimitGameKey(BettingType.POT_LIMIT, GameType.OMAHA_HI_LO));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.OMAHA_HI_LO));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.SEVEN_CARD_STUD));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.SEVEN_CARD_STUD_HI_LO));
        limitGameOrder.add(new LimitGameKey(BettingType.POT_LIMIT, GameType.FIVE_CARD_DRAW));
        limitGameOrder.add(new LimitGameKey(BettingType.LIMIT, GameType.FIVE_CARD_DRAW));
    }

    public int compareLimitGameTypes(GameStrategy g1, GameStrategy g2) {
        // New keys are built on each call; indexOf matches them through LimitGameKey.equals, not
        // by identity.
        LimitGameKey key1 = new LimitGameKey(g1.getBettingType(), g1.getGameType());
        LimitGameKey key2 = new LimitGameKey(g2.getBettingType(), g2.getGameType());

        int index1 = limitGameOrder.indexOf(key1);
        int index2 = limitGameOrder.indexOf(key2);
        // An unlisted pair gets size(), one past the last index, so it sorts after all listed
        // pairs and ties with other unlisted ones. Example: with 11 entries, a pot-limit
        // seven-card stud game gets 11 and sorts after limit five-card draw at 10.
        if (index1 == -1) {
            index1 = limitGameOrder.size();
        }
        if (index2 == -1) {
            index2 = limitGameOrder.size();
        }
        if (index1 == index2) {
            return 0;
        } else if (index1 < index2) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareLimitGameTypes(g1, g2);
    }
}
