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

/**
 * Handles a table chosen from the cash list: an unseated table is opened after background loading,
 * a seated one is brought to front.
 */
public class GameSelectionHandler implements TableUpdateListener {
    private final TableRegistry userSession;
    private final WindowManager gameHost;
    private final LobbyView gameFactory;

    public GameSelectionHandler(TableRegistry userSession,
                                 WindowManager gameHost,
                                 LobbyView gameFactory) {
        this.userSession = userSession;
        this.gameHost = gameHost;
        this.gameFactory = gameFactory;
    }

    @Override
    public void onUpdate(GameStrategy event) {
        long tableId = event.getTableId();

        // The seated check keys on the same table id that getTable uses below, so only a known
        // table is raised.
        if (!this.userSession.isSeated(SessionId.forTable(tableId))) {
            SessionId sessionId = SessionId.forTable(tableId);
            GameType gameDetails = event.getGameType();

            // Opens the table once it has been loaded in the background
            LoadingCallbackAdapter loadCompleteCallback = new LoadingCallbackAdapter(sessionId, this.gameHost,
                    new BackgroundLoadTask(gameDetails, this.gameFactory, tableId));

            // Missing game details count as not Hold'em or Omaha rather than failing.
            boolean isPokerGame = gameDetails != null && gameDetails.isHoldemOrOmaha();
            this.gameHost.openTable(sessionId, loadCompleteCallback, isPokerGame, null);
        } else {
            this.gameHost.getWindow(SessionId.forTable(tableId)).getWindow().toFront();
        }
    }
}
