package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import poker.messages.LevelUpBroadcast;

public class WinnersAction extends TableAction {
    private LevelUpBroadcast broadcast;

    public WinnersAction(LevelUpBroadcast levelUpBroadcast, TableRegistry registry) {
        super(registry);
        broadcast = levelUpBroadcast;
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
