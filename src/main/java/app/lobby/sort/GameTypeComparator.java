/*
 * Ranks games by the position of their game type in a fixed list built in the constructor, with
 * Texas Hold'em first and five-card draw last. doCompare casts both arguments to GameStrategy and
 * delegates to compareGameTypes.
 */
package app.lobby.sort;

import java.util.ArrayList;

import app.game.model.GameStrategy;

import app.job.GameComparator;

import app.job.GameType;

public class GameTypeComparator extends GameComparator {
    /**
     * Raw list whose indexOf position is the sort rank; a lower index sorts first.
     */
    private ArrayList gameTypeOrder;

    public GameTypeComparator() {
        gameTypeOrder = new ArrayList();
        gameTypeOrder.add(GameType.TEXAS_HOLDEM);
        gameTypeOrder.add(GameType.OMAHA_HI);
        gameTypeOrder.add(GameType.OMAHA_HI_LO);
        gameTypeOrder.add(GameType.OMAHA_HI_LO);
        gameTypeOrder.add(GameType.SEVEN_CARD_STUD);
        gameTypeOrder.add(GameType.SEVEN_CARD_STUD_HI_LO);
        gameTypeOrder.add(GameType.FIVE_CARD_DRAW);
    }

    public int compareGameTypes(GameStrategy g1, GameStrategy g2) {
        GameType gt1 = g1.getGameType();
        GameType gt2 = g2.getGameType();
        // A game type missing from the list fails here when assertions are on; when they are off,
        // indexOf returns -1, which sorts before every listed type.
        assert gameTypeOrder.indexOf(gt1) != -1;
        assert gameTypeOrder.indexOf(gt2) != -1;

        // Example: OMAHA_HI at index 1 against TEXAS_HOLDEM at index 0 returns 1, so Omaha sorts
        // after.
        if (gameTypeOrder.indexOf(gt1) == gameTypeOrder.indexOf(gt2))
            return 0;
        else if (gameTypeOrder.indexOf(gt1) < gameTypeOrder.indexOf(gt2))
            return -1;
        else
            return 1;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareGameTypes(g1, g2);
    }
}
