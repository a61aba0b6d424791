/*
 * Orders tournaments by enrolled count from their data, with the most enrolled first. doCompare
 * casts both arguments to GameStrategy and delegates.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import tabledata.TournamentField;

import app.job.GameComparator;

public class TournamentEnrolledComparator extends GameComparator {

    public int compareTournamentEnrolled(GameStrategy g1, GameStrategy g2) {
        int item1 = g1.getData().getInt(TournamentField.TOURNAMENT_ENROLLED);
        int item2 = g2.getData().getInt(TournamentField.TOURNAMENT_ENROLLED);
        // Example: 120 enrolled against 80 returns -1, so the larger field sorts first; equal
        // counts tie at 0.
        if (item1 == item2) return 0;
        if (item1 > item2) return -1;
        return 1;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTournamentEnrolled(g1, g2);
    }
}
