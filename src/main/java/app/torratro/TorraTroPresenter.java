/*
 * Drives a seat-request flow as a state machine. Each callback is forwarded with the table manager
 * to the current TorraTroHandler: a user request or cancel, a table opening, a join or seat
 * result, a finished session, a fire, loading progress, a refresh, a close or a list event. The
 * handler that call returns then replaces the current one through moveToState. The presenter
 * itself only logs and swaps handlers. Its remaining methods delegate to the table manager or
 * lobby view, and canTorraTro asks the current handler whether the flow has finished.
 */
package app.torratro;

import app.callbacks.Lifecycle;
import app.callbacks.Trigger;
import app.events.Finishable;
import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingListener;
import app.events2.LifecycleListener;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.Refreshable;
import app.game.action.SeatStatusListener;
import app.game.action.TableJoinListener;
import app.game.rules.GameOption;
import app.job.SessionId;
import app.logging.Log;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.seating.SeatRequestService;
import torratro.state.TorraTroHandler;
import torratro.state.SeatRequestState;
import app.table.LobbyManager;
import app.table.Table;
import torratro.TorraTro;
import results.SeatResult;

public class TorraTroPresenter
        implements Finishable, Trigger, SeatStatusListener, TableJoinListener, BackgroundLoadingListener, Refreshable,
        ListEventListener, SeatRequestService {
    /**
     * Passed as the first argument to every handler call; the presenter also registers with it for
     * callbacks.
     */
    private TorraTro tableManager;
    private final LobbyView lobby;
    private LobbyManager lobbyManager;
    /**
     * Replaced after every callback, so a handler must return a non-null handler, itself if
     * nothing changes, or the next callback fails on it.
     */
    private TorraTroHandler state;
    private Log logger = Log.getInstance();

    public TorraTroPresenter(LobbyManager lobbyManager, LobbyView lobby, TorraTro tableManager) {
        this.lobbyManager = lobbyManager;
        // The presenter registers itself with three sources: the lobby manager under QUICK_SEAT, the
        // lobby manager's table manager, and the quick-seat manager.
        this.lobbyManager.addListener(LobbyId.QUICK_SEAT, this);
        this.lobbyManager.getTableManager().addListener(this);
        this.lobby = lobby;
        // Every presenter starts in SeatRequestState.
        this.state = new SeatRequestState();
        this.tableManager = tableManager;
        tableManager.addListener(this);
    }

    public void requestTorraTro(GameOption[] options) {
        log("torraTroRequested ----- starts here(button pressed)");
        // This presenter is passed as the SeatRequestService, so the handler can call back into
        // it.
        TorraTroHandler nextState = this.state.onSeatsRequested(this.tableManager, options, this);
        moveToState(nextState);
    }

    public void cancelTorraTro() {
        log("cancelPressed");
        // Cancel is routed to onLobbyLeft.
        TorraTroHandler nextState = this.state.onLobbyLeft(this.tableManager);
        moveToState(nextState);
    }

    public void onTableOpened(SessionId sessionId) {
        log("tableWasOpened");
        TorraTroHandler nextState = this.state.onTableSelected(this.tableManager, sessionId);
        moveToState(nextState);
    }

    @Override
    public void onTableJoined(Table table) {
        log("tableJoined");
        TorraTroHandler nextState = this.state.onJoinResponse(this.tableManager, table);
        moveToState(nextState);
    }

    @Override
    public void onSeatResult(SeatResult result, Table table) {
        log("reserveSeatResponseReceived");
        TorraTroHandler nextState = this.state.onReserveSeatResponse(this.tableManager, result, table);
        moveToState(nextState);
    }

    @Override
    public void onFinished(SessionId sessionId) {
        // A finished session is routed to onConnectFailed.
        log("joinGameAborted");
        TorraTroHandler nextState = this.state.onConnectFailed(this.tableManager, sessionId);
        moveToState(nextState);
    }

    @Override
    public void fire() {
        log("timeOutReached");
        // Routed to onReset.
        TorraTroHandler nextState = this.state.onReset(this.tableManager);
        moveToState(nextState);
    }

    @Override
    public void onBackgroundLoading(BackgroundLoadingEvent event) {
        TorraTroHandler nextState = this.state.onLoadingProgress(this.tableManager, event);
        moveToState(nextState);
    }

    @Override
    public void refresh() {
        // refresh and close are the only callbacks that also give the handler the lobby manager.
        TorraTroHandler nextState = this.state.onTableEvent(this.tableManager, this.lobbyManager);
        moveToState(nextState);
    }

    @Override
    public void close() {
        TorraTroHandler nextState = this.state.onTableRemoved(this.tableManager, this.lobbyManager);
        moveToState(nextState);
    }

    @Override
    public void onListEvent(ListEvent event) {
        // List events are routed to onLobbyData.
        TorraTroHandler nextState = this.state.onLobbyData(this.tableManager, event);
        moveToState(nextState);
    }

    /**
     * Package-private; makes no check on the transition, only logs the handler through its
     * toString and assigns it.
     */
    void moveToState(TorraTroHandler nextState) {
        log("Moving to " + nextState);
        this.state = nextState;
    }

    public void setWindowOpener(Lifecycle lifecycle) {
        this.tableManager.setWindowOpener(lifecycle);
    }

    public boolean canJoinTable(SessionId sessionId) {
        // Answered by the table manager, not by the current handler, and leaves the state
        // unchanged.
        return this.tableManager.isCurrentTable(sessionId);
    }

    public void seatPlayers(GameOption[] infos) {
        LobbyId id = LobbyId.QUICK_SEAT;
        // Passes the caller's options array straight to the lobby view without changing state.
        this.lobby.subscribeLobbyRows(infos, id);
    }

    public boolean canTorraTro(){
        // Answer depends on whichever handler moveToState last installed.
        return state.isFinished(this.tableManager);
    }

    public void setPhase(LifecycleListener listener) {
        this.tableManager.setPhase(listener);
    }

    public void log(String msg) {
        // Every message gets the QS: prefix and is logged at debug level with this presenter as
        // the source.
        this.logger.debug(this, "QS: " + msg);
    }
}
