/*
 * Loading callbacks that StrobeGameManager.startGame passes to the window it creates. On
 * completion the window is initialized with the table context and the client is seated; on
 * cancellation the window is unregistered and closed.
 */
package dalrino;

import app.game2.GameSessionKey;
import app.job.SessionId;
import app.layout2.WindowContent;
import app.loading.LoadingCallbacks;
import app.table.Table;
import table.TableContext;
import poker.session.TableSettings;

class GameStartTask implements LoadingCallbacks {

    final SessionId tableId;
    final TableContext game;
    final Table table;
    final TableSettings context;
    final GameSessionKey containerId;
    final StrobeGameManager owner;

    GameStartTask(
            StrobeGameManager owner,
            SessionId tableId,
            TableContext gameContext,
            Table tableSession,
            TableSettings context,
            GameSessionKey containerId) {
        this.owner = owner;
        this.tableId = tableId;
        this.game = gameContext;
        this.table = tableSession;
        this.context = context;
        this.containerId = containerId;
    }

    @Override
    public void onDone() {
        WindowContent widget = owner.tableStore.getWindow(tableId);
        owner.tableStore.initWindow(widget, game);
        // The table is marked opened before startHand seats the client at seat 0.
        table.setOpened(true);
        // The chips come from the player in the settings whose name matches the container key's
        // name.
        owner.startHand(table, context.getPlayer(containerId.getName()));
    }

    @Override
    public void onCancel() {
        WindowContent content = owner.tableStore.unregisterWindow(tableId);
        // unregisterWindow gives null when no window was registered under tableId, and then there
        // is nothing to close.
        if (content != null) {
            content.close();
        }
    }

}
