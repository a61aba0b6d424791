/*
 * Orders games by the cash game table name held in each game's data, ignoring case. doCompare
 * casts both arguments and delegates to compareTalroTixNames.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import tabledata.TournamentField;

import app.job.GameComparator;

public class TalroTixNameComparator extends GameComparator {

    /**
     * Both names are lowercased before comparing, so "Table" and "table" tie at 0.
     */
    public int compareTalroTixNames(GameStrategy g1, GameStrategy g2) {
        // Case-insensitive ascending order
        return g1.getData().getString(TournamentField.CASH_GAME_TABLE_NAME).toLowerCase().compareTo(
                g2.getData().getString(TournamentField.CASH_GAME_TABLE_NAME).toLowerCase());
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTalroTixNames(g1, g2);
    }
}
