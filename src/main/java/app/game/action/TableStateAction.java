/*
 * Sets the tournament's average stack from an average-stack update, building the amount with the
 * tournament's own credits builder. It then calls notifyGeneralChange so the new value is
 * announced.
 */
package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.AverageStackUpdate;

public class TableStateAction extends TableActionHandler {

    private AverageStackUpdate averageStack;

    public TableStateAction(AverageStackUpdate averageStackUpdateBroadcast, TableRegistry tr) {
        super(tr);
        averageStack = averageStackUpdateBroadcast;
    }

    @Override
    public void execute() {
        Tournament tournament = getTournament(averageStack);
        tournament.setAverageStack(tournament.getTournamentCreditsBuilder().create(averageStack.getAverageStack().longValue()));
        tournament.notifyGeneralChange();

    }
}
