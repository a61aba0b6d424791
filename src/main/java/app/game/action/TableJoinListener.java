package app.game.action;

import app.table.Table;

/**
 * Hears that the client has joined a table.
 */
public interface TableJoinListener {

    void onTableJoined(Table table);
}
