/*
 * Sets up strobe tables in two ways. startGame derives a table id from the container key, gets or
 * creates the session through the hand recorder and builds a table context. It then opens a window
 * whose loading callbacks seat the client and whose dispose decorator undoes the setup.
 * startGameAtTable uses a given table id, opens no window and marks the session opened at once.
 * onLoaded links a loaded table to its context, and startHand seats the client at seat 0.
 */
package dalrino;

import app.table.Seat;
import app.table.Table;
import table.TableContext;
import table.TableContextManager;
import app.game2.GameSessionKey;
import app.game2.GameSessionController;
import app.game2.DorvaVikSession;
import app.job.SessionId;
import app.events.ProcessListener;
import app.job.GameType;
import app.ui.WindowManager;
import app.focus.FocusHandler;
import app.layout2.WindowContent;
import seating.SeatId;
import seating.SeatState;
import poker.session.TablePlayer;
import poker.session.TableSettings;
import app.loading.LoadingCallbacks;

import java.util.Properties;
import java.util.Set;

/**
 * Opens and closes windows for strobe game sessions. Of the ProcessListener callbacks, only
 * onLoaded does anything.
 */
public class StrobeGameManager implements ProcessListener {

    final WindowManager tableStore;
    final TableContextManager gameLoader;
    final StrobeHandStartsRecorder handRecorder;
    private final TableCreator tableFactory;
    /**
     * Shared set to which ContainerStartTask adds a container key when that key's window is
     * disposed.
     */
    final Set activeTables;
    final FocusHandler scheduler;

    public StrobeGameManager(
            WindowManager tableStore,
            TableContextManager gameLoader,
            StrobeHandStartsRecorder handRecorder,
            TableCreator tableFactory,
            Set activeTables,
            FocusHandler scheduler) {
        this.tableStore = tableStore;
        this.gameLoader = gameLoader;
        this.handRecorder = handRecorder;
        this.tableFactory = tableFactory;
        this.activeTables = activeTables;
        this.scheduler = scheduler;
    }

    @Override
    public void onStarted(SessionId id, boolean finished, long indent, GameType sink) {
    }

    @Override
    public void onRedirect(SessionId from, SessionId to) {
    }

    @Override
    public void onConfigured(Properties evt) {
    }

    @Override
    public void onFinished(SessionId id) {
    }

    @Override
    public void onLoaded(SessionId id) {
        // getTable throws ValidationException if the id has no registered game, or if the game has
        // no session for it.
        Table session = handRecorder.getTable(id);
        DorvaVikSession variant = (DorvaVikSession) session.getVariant();
        // The context is found by the table id derived from the variant's session key, which is
        // the same derivation startGame used when it created the context.
        gameLoader.getContext(toTableId(variant.getSession())).setTable(session);
    }

    @Override
    public void onStopped(SessionId id) {
    }

    public WindowContent startGame(GameSessionKey containerId, TableSettings context) {
        // For a key with id 7 and name n, this gives SessionId.forStrobeGameSession(7, n). The
        // recorder entry, the context and the window all use that id.
        SessionId tableId = toTableId(containerId);
        GameSessionController game = handRecorder.getOrCreateTable(tableId, context, containerId);
        TableContext contextId = gameLoader.createContext(game, tableId);
        LoadingCallbacks callbacks =
                createLoadingCallbacks(containerId, context, game, contextId);
        WindowContent widget = tableStore.createWindow(toTableId(containerId), callbacks, true, null);
        // This decorator is the cleanup path: disposing the window removes what the previous steps
        // registered.
        widget.addDecorator(new ContainerStartTask(this, contextId, tableId, containerId));
        return widget;
    }

    public void startGameAtTable(GameSessionKey containerId, TableSettings context, SessionId tableId) {
        GameSessionController game = handRecorder.getOrCreateTable(tableId, context, containerId);
        // No window or ContainerStartTask is made on this path, so this listener is the hook that
        // drops focus interest, on refresh.
        game.addListener(new ContainerStopTask(this, tableId));
        game.setOpened(true);
    }

    private SessionId toTableId(GameSessionKey containerId) {
        return SessionId.forStrobeGameSession(containerId.getId(), containerId.getName());
    }

    private LoadingCallbacks createLoadingCallbacks(GameSessionKey containerId, TableSettings context, Table game, TableContext contextId) {
        return new GameStartTask(this, toTableId(containerId), contextId, game, context, containerId);
    }

    void startHand(Table game, TablePlayer context) {
        // Always seat 0. The seat is set to PLAYING, given a new player built with the settings
        // player's chips, and made the hand context's seat index.
        SeatId seatId = SeatId.of(0);
        Seat state = game.getSeat(seatId);
        state.setState(SeatState.PLAYING);
        state.setPlayer(tableFactory.createPlayer(context.getChips()));
        game.getHandContext().setSeatIndex(seatId);
    }

}
