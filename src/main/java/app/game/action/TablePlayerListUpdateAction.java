/*
 * Fills one tournament table, found or created by its game container id, with the listed players.
 * Each player is looked up by id in the tournament, added there when new, given its stack in
 * tournament credits and placed at its seat. One players-changed notice follows.
 */
package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.Tournament;
import app.table.TableRegistry;
import java.util.Iterator;
import model2.TablePlayerListEntry;
import model2.TablePlayerListInfo;
import net.soltetix.TablePlayerListUpdateIndication;
import seating.SeatId;

/**
 * The players of one table of the tournament, with their seats and stacks.
 */
public class TablePlayerListUpdateAction extends TableActionHandler {
    private final TablePlayerListUpdateIndication source;

    public TablePlayerListUpdateAction(TablePlayerListUpdateIndication source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        TablePlayerListInfo info = source.getInfo();
        long gameId = info.tableKey.getGameContainerId().longValue();
        Table table = tournament.getTable(gameId);
        if (table == null) {
            table = tournament.createTable(gameId);
        }
        for (Iterator i = info.getPlayers().iterator(); i.hasNext();) {
            TablePlayerListEntry entry = (TablePlayerListEntry) i.next();
            Player player = tournament.getPlayer(entry.getPlayerId().intValue());
            // A new player is added to the tournament itself, not only to this table, before its
            // stack and seat are set.
            if (player == null) {
                player = tournament.createPlayer(entry.getPlayerId().intValue(), entry.getNickname());
                tournament.addPlayer(player);
            }
            player.setStack(tournament.getTournamentCreditsBuilder().create(entry.getStack().longValue()));
            // Seats missing from the list are left as they are; only the listed seats are set.
            table.getSeat(SeatId.of(entry.seatNo.intValue())).setPlayer(player);
        }
        tournament.notifyPlayersChanged();
    }
}
