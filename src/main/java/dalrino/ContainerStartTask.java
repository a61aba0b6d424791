/*
 * Window decorator that StrobeGameManager.startGame attaches to a table window. When that window
 * is disposed, it tears down the per-table state the manager set up.
 */
package dalrino;

import app.game2.GameSessionKey;
import app.job.SessionId;
import app.layout2.WindowAdapter;
import table.TableContext;

class ContainerStartTask extends WindowAdapter {

    final TableContext game;
    final SessionId tableId;
    final GameSessionKey containerId;
    final StrobeGameManager owner;

    ContainerStartTask(
            StrobeGameManager owner,
            TableContext contextId,
            SessionId tableId,
            GameSessionKey containerId) {
        this.owner = owner;
        this.game = contextId;
        this.tableId = tableId;
        this.containerId = containerId;
    }

    @Override
    public void onDispose() {
        // The table is removed under two ids, the context table's own session id and tableId,
        // which may be the same. removeTable returns null when no game is registered under an id.
        owner.handRecorder.removeTable(game.getTable().getSessionId());
        owner.handRecorder.removeTable(tableId);
        owner.tableStore.unregisterWindow(tableId);
        owner.scheduler.removeInterest(game.getTable().getSessionId());
        owner.gameLoader.removeContext(tableId);
        // The container key is added last, to the set shared with the manager; adding a key
        // already in the set changes nothing.
        owner.activeTables.add(containerId);
    }

}
