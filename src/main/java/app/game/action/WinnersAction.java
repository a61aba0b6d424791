package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import poker.messages.MuckDecisionBroadcast;

public class WinnersAction extends TableAction {
    private MuckDecisionBroadcast broadcast;

    public WinnersAction(MuckDecisionBroadcast muckDecisionBroadcast, TableRegistry registry) {
        super(registry);
        broadcast = muckDecisionBroadcast;
    }
    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        // Non-tournament tables are skipped. Tournaments notify a level change with their small bet
        // and ante.
        if(!table.getVariant().isTournament()){
            return;
        }
        Tournament tournament = (Tournament) table.getVariant();
        table.getGame().onTourLevelUp(tournament.getSmallBet(), tournament.getAnte());
    }
}
