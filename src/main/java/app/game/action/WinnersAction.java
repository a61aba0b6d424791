package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import credits.Credits;
import poker.translate.PlayerLookup;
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
        // The new level's stakes, which the blinds posted from now on are told apart by.
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(tournament));
        Credits bigBlind = lookup.convert(broadcast.bigBlind);
        tournament.setStakes(bigBlind, lookup.convert(broadcast.smallBlind), bigBlind, lookup.convert(broadcast.ante));
        table.getGame().onTourLevelUp(tournament.getSmallBet(), tournament.getAnte());
    }
}
