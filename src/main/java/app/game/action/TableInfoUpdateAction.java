/*
 * Walks the table updates of one tournament message, keyed by game container id, and sets each
 * table's active seat from the tuple's table number. One general-change notice follows the whole
 * batch.
 */
package app.game.action;

import app.table.Table;
import app.table.Tournament;
import app.table.TableRegistry;
import java.util.Iterator;
import model2.TableInfoUpdateTuple;
import net.soltetix.TableInfoUpdate;

/**
 * New numbers of some tables of the tournament. A table not known yet is added.
 */
public class TableInfoUpdateAction extends TableActionHandler {
    private final TableInfoUpdate source;

    public TableInfoUpdateAction(TableInfoUpdate source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        for (Iterator i = source.getUpdates().iterator(); i.hasNext();) {
            TableInfoUpdateTuple tuple = (TableInfoUpdateTuple) i.next();
            long gameId = tuple.getTableKey().getGameContainerId().longValue();
            Table table = tournament.getTable(gameId);
            // If one game container id appears twice in a batch, the second lookup finds the table
            // the first one created, and the later tuple's number wins.
            if (table == null) {
                table = tournament.createTable(gameId);
            }
            table.setActiveSeat(tuple.getTableKey().getTableNr().intValue());
        }
        tournament.notifyGeneralChange();
    }
}
