/*
 * Orders games by the cash game maximum seats from their data, with the largest first. doCompare
 * casts both arguments and delegates to compareTalroTixSeats.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import tabledata.TournamentField;

import app.job.GameComparator;

public class TalroTixSeatsComparator extends GameComparator {

    public int compareTalroTixSeats(GameStrategy g1, GameStrategy g2) {
        int item1 = g1.getData().getInt(TournamentField.CASH_GAME_MAX_SEATS);
        int item2 = g2.getData().getInt(TournamentField.CASH_GAME_MAX_SEATS);
        // Example: 9 seats against 6 returns -1, so the 9-seat table comes first; equal counts tie
        // at 0.
        if (item1 == item2) return 0;
        if (item1 > item2) return -1;
        return 1;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTalroTixSeats(g1, g2);
    }
}
