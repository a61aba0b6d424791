/*
 * Orders tournaments by the name stored in their data, ignoring case. doCompare casts both
 * arguments and delegates to compareTournamentNames.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import tabledata.TournamentField;

import app.job.GameComparator;

public class TournamentNameComparator extends GameComparator {

    public int compareTournamentNames(GameStrategy g1, GameStrategy g2) {
        // Lowercasing both sides first makes "Main Event" and "main event" tie at 0.
        return g1.getData().getString(TournamentField.TOURNAMENT_NAME).toLowerCase().compareTo(
                g2.getData().getString(TournamentField.TOURNAMENT_NAME).toLowerCase());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTournamentNames(g1, g2);
    }
}
