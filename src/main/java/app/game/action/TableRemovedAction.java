/*
 * Drops a closed table from the tournament that the message's session names, found by its game
 * container id, then notifies the tournament's listeners of a general change.
 */
package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.TableRemoved;

/**
 * A table of the tournament was closed; the tournament drops it.
 */
public class TableRemovedAction extends TableActionHandler {
    private final TableRemoved source;

    public TableRemovedAction(TableRemoved source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        // Only the game container id of the table key is used here; its table number is not read.
        tournament.removeTable(source.getTableKey().getGameContainerId().longValue());
        tournament.notifyGeneralChange();
    }
}
