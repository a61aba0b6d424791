/*
 * Responds to a table chosen in a lobby list. If the registry shows no open table for that id, it
 * asks the WindowManager to open one and hands it a callback that loads the table in the
 * background. Otherwise it brings the existing window to the front.
 */
package elleren;

import app.job.GameType;
import app.job.SessionId;
import app.lobby4.LobbyView;
import app.loading.BackgroundLoadTask;
import app.loading.LoadingCallbackAdapter;
import app.table.TableRegistry;
import app.ui.WindowManager;
import app.game.model.GameStrategy;
import listener2.TableUpdateListener;

public class GameSelectionHandler implements TableUpdateListener {
    private final TableRegistry tableRegistry;
    private final WindowManager windowManager;
    private final LobbyView lobbyView;

    public GameSelectionHandler(TableRegistry tableRegistry,
                                 WindowManager windowManager,
                                 LobbyView lobbyView) {
        this.tableRegistry = tableRegistry;
        this.windowManager = windowManager;
        this.lobbyView = lobbyView;
    }

    @Override
    public void onUpdate(GameStrategy table) {
        long tableId = table.getTableId();

        // The opened check keys on the same table id that getTable uses below, so only a known
        // table is raised.
        if (!this.tableRegistry.isTableOpened(SessionId.forTable(tableId))) {
            // The session id is derived from the table id alone, so the same table always maps to
            // the same window.
            SessionId sessionId = SessionId.forTable(tableId);
            GameType gameDetails = table.getGameType();

            // Opens the table once it has been loaded in the background
            LoadingCallbackAdapter loadCompleteCallback = new LoadingCallbackAdapter(sessionId, this.windowManager,
                    new BackgroundLoadTask(gameDetails, this.lobbyView, tableId));

            // A missing game type counts as not Hold'em or Omaha, so openTable receives false.
            boolean isPokerGame = gameDetails != null && gameDetails.isHoldemOrOmaha();
            this.windowManager.openTable(sessionId, loadCompleteCallback, isPokerGame, null);
        } else {
            // An open table is brought to the front without being loaded again.
            this.windowManager.getWindow(SessionId.forTable(tableId)).getWindow().toFront();
        }
    }
}
