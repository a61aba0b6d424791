/*
 * Runs one automatic seating attempt. startTorraTro stores the game options, clears the old table
 * and bans, starts a 20-second one-shot Swing timer and builds a table selector; joinTable picks a
 * table outside the banned list, remembers it and requests a seat. Later calls ban that table so
 * the next pick skips it, reserve the seat, open the table window, or end the attempt through
 * finish, abort or reportNoTableFound. The timer fires the Trigger listeners registered with
 * addListener if nothing stops it first.
 */
package torratro;

import app.callbacks.Lifecycle;
import app.callbacks.NoOpLifecycle;
import app.callbacks.Trigger;
import app.events2.BackgroundLoadingListener;
import app.events2.LifecycleAdapter;
import app.events2.LifecycleListener;
import app.game.rules.GameOption;
import app.job.GameType;
import app.job.SessionId;
import app.logging.Log;
import app.lobby4.LobbyListener;
import app.lobby4.LobbyView;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.LoadingInfo;
import app.table.TableRegistry;
import credits.MonetaryType;
import app.game.model.GameStrategy;
import poker.game.GameTableListener;
import valrinia.TorraTroBuilder;
import results.SeatResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Timer;

public class TorraTro {
    private GameStrategy table;
    private SessionId tableId;
    private GameOption[] gameOptions;
    /**
     * Numeric ids of tables to skip, passed to the selector on each lookup; clearBannedTables
     * swaps in a new list instead of emptying this one.
     */
    private List bannedTables = new LinkedList();
    /**
     * Set by startCancellationTimer and cleared only by stopCancellationTimer, even after the
     * one-shot timer has fired.
     */
    private Timer cancellationTimer;
    /**
     * A LifecycleAdapter until setPhase replaces it, so the phase callbacks have a target before
     * setPhase is called.
     */
    private LifecycleListener phase = new LifecycleAdapter();
    /**
     * Package-private for CancellationTimerListener; reset does not clear it, so registrations
     * carry over between runs.
     */
    final List listeners = new ArrayList();
    private final TableRegistry panelFactory;
    private final LoadingInfo loadingInfo;
    private valrinia.TorraTro tableSelector;
    private final TorraTroBuilder tableSelectorFactory;
    private final LobbyView seatingService;
    private Lifecycle windowOpener;
    private final GameTableListener seatReservation;
    private final MessageFormatter translator;
    /**
     * Only the latest listener is kept here, and reset removes that one.
     */
    private BackgroundLoadingListener loadingListener;
    private final LobbyListener dialogService;
    private final Log logger = Log.getInstance();

    public TorraTro(LoadingInfo loadingInfo, TorraTroBuilder tableSelectorFactory, LobbyView seatingService,
                     GameTableListener seatReservation, MessageFormatter translator, TableRegistry panelFactory,
                     Lifecycle windowOpener, LobbyListener dialogService) {
        this.loadingInfo = loadingInfo;
        this.tableSelectorFactory = tableSelectorFactory;
        this.seatingService = seatingService;
        this.seatReservation = seatReservation;
        this.translator = translator;
        this.panelFactory = panelFactory;
        this.windowOpener = windowOpener;
        this.dialogService = dialogService;
    }

    public GameStrategy getTable() {
        return table;
    }

    private void setTable(GameStrategy table) {
        this.table = table;
    }

    public GameOption[] getGameOptions() {
        return gameOptions;
    }

    private void setGameOptions(GameOption[] gameOptions) {
        this.gameOptions = gameOptions;
    }

    public SessionId getTableId() {
        return tableId;
    }

    private void setTableId(SessionId tableId) {
        this.tableId = tableId;
    }

    private void clearTable() {
        setTableId(null);
        setTable(null);
    }

    public void clearBannedTables() {
        bannedTables = new LinkedList();
    }

    private void startCancellationTimer() {
        // An earlier timer is stopped and replaced so it cannot fire alongside the new one; this
        // is logged as an error.
        if (cancellationTimer != null) {
            log("ERROR: cancellation timer was not null!");
            cancellationTimer.stop();
        }
        log(String.format("Starting Cancellation timer. %dms before cancellation.", 20000));
        cancellationTimer = new Timer(20000, new CancellationTimerListener
                (this));
        // One-shot: fires once after 20 seconds unless stopCancellationTimer runs first.
        cancellationTimer.setRepeats(false);
        cancellationTimer.start();
    }

    private void stopCancellationTimer() {
        // With no timer set this only logs, so a repeated stop has no further effect.
        if (cancellationTimer == null) {
            log("ERROR: cancellation was null!");
            return;
        }
        cancellationTimer.stop();
        cancellationTimer = null;
        log("Stopped cancellation timer.");
    }

    private void startPhase() {
        phase.onOpen();
    }

    public void setPhase(LifecycleListener phase) {
        this.phase = phase;
    }

    public boolean isCurrentTable(SessionId sessionId) {
        // False while no table is chosen, for example after clearTable.
        return getTableId() != null && getTableId().equals(sessionId);
    }

    public LoadingInfo getLoadingInfo() {
        return loadingInfo;
    }

    /**
     * Needs tableSelector from startTorraTro and an available table; otherwise selected is null.
     * Call hasSelection first. The table id is stored before the request so that isCurrentTable
     * matches replies for this table.
     */
    public void joinTable() {
        GameStrategy selected = tableSelector.findAvailableTable(bannedTables);
        long id = selected.getTableKey().getId();
        GameType gameType = selected.getGameType();
        SessionId sessionId = SessionId.forTable(id);
        setTable(selected);
        setTableId(sessionId);
        log("Sending join table request for table " + selected.getName());
        requestSeat(id, gameType);
    }

    public boolean hasSelection() {
        // True only after createTableSelector has run and the selector finds a table outside the
        // bans.
        return tableSelector != null && tableSelector.findAvailableTable(bannedTables) != null;
    }

    private void requestSeat(long id, GameType gameType) {
        seatingService.connectGame(id, false, -1L, gameType);
    }

    //region Mutator Commands

    public void startTorraTro(GameOption[] gameOptions) {
        // createTableSelector reads getGameOptions(), so it must run after setGameOptions. The previous
        // table and bans are cleared before the new run starts.
        setGameOptions(gameOptions);
        clearTable();
        clearBannedTables();
        // The table window of an earlier run is the player's now: this run opens (or closes) its own.
        setWindowOpener(new NoOpLifecycle());
        startCancellationTimer();
        startPhase();
        createTableSelector();
    }

    public void createTableSelector() {
        tableSelector = tableSelectorFactory.torraTro(getGameOptions());
    }

    public void banCurrentTable() {
        // Requires a current table id, so call after joinTable; the ban applies from the next
        // findAvailableTable call, and the window opener is stopped too.
        bannedTables.add(getTableId().getNumericId());
        hideWindowOpener();
        log("Banned table: " + getTableId() + " before retrying QS.");
    }

    public void reserveSeat() {
        // Requires a table chosen by joinTable, since getTable returns null before then or after
        // clearTable.
        GameStrategy selected = getTable();
        long id = selected.getId();
        log("Reserving seat at table: " + selected.getName());
        MonetaryType monetaryType = selected.getMonetaryType();
        seatReservation.onTableUpdated(SessionId.forTable(id), monetaryType);
    }

    public String getTableName() {
        return getTable() == null ? "" : getTable().getName();
    }

    public void abort(SeatResult result) {
        // Resets first, then shows a dialog: NOT_ENOUGH_CREDITS and NOT_RM_ENABLED have their own
        // message pairs, and every other result, null included, gets the no-table-found pair.
        // result must still be non-null because of result.name() below.
        reset();
        if (result == SeatResult.NOT_ENOUGH_CREDITS) {
            dialogService.onMessage(translator.format(LocalizationKey.TORRATRO_NOT_ENOUGH_MONEY_HEADER),
                                    translator.format(LocalizationKey.TORRATRO_NOT_ENOUGH_MONEY_INFO));

        } else if (result == SeatResult.NOT_RM_ENABLED) {
            dialogService.onMessage(translator.format(LocalizationKey.TORRATRO_PM_PLAYER_HEADER),
                                    translator.format(LocalizationKey.TORRATRO_PM_PLAYER_INFO));
        } else {
            dialogService.onMessage(translator.format(LocalizationKey.TORRATRO_NO_TABLE_FOUND_HEADER),
                                    translator.format(LocalizationKey.TORRATRO_NO_TABLE_FOUND_INFO));
        }

        log("ERROR: aborted TorraTro on: " + result.name());
    }

    public void reset() {
        // Order: timer, bans, current table, window opener, phase close, loading listener. Unlike
        // finish, it drops the bans, stops the window opener and calls onClose rather than
        // onFinish.
        stopCancellationTimer();
        clearBannedTables();
        clearTable();
        hideWindowOpener();
        phase.onClose();
        loadingInfo.removeListener(loadingListener);
    }

    private void hideWindowOpener() {
        windowOpener.stop();
    }

    public void setWindowOpener(Lifecycle windowOpener) {
        this.windowOpener = windowOpener;
    }

    public void attachLoadingListener(LoadingInfo loadingInfo, BackgroundLoadingListener listener) {
        loadingInfo.addListener(listener);
        loadingListener = listener;
    }

    public void activateWindowOpener() {
        log("Activating window opener for table: " + getTable().getName());
        // Stopping the timer here means expiry no longer fires the triggers once the window has
        // started; the log line above needs a current table.
        windowOpener.start();
        stopCancellationTimer();
    }

    public void finish() {
        // Keeps the bans, window opener and loading listener; only the timer and current table are
        // cleared.
        stopCancellationTimer();
        clearTable();
        phase.onFinish();
    }

    private void log(String message) {
        // Each message is logged at debug level with the prefix QS.
        logger.debug(this, "QS: " + message);
    }

    public void reportNoTableFound() {
        // Same as abort with an unmatched result, except that no error line is logged.
        reset();
        showNoTableFoundDialog();
    }

    private void showNoTableFoundDialog() {
        String header = translator.format(LocalizationKey.TORRATRO_NO_TABLE_FOUND_HEADER);
        String info = translator.format(LocalizationKey.TORRATRO_NO_TABLE_FOUND_INFO);
        dialogService.onMessage(header, info);
    }

    //endregion

    //region Event Subscriptions

    public void addListener(Trigger trigger) {
        // Duplicates are kept; a trigger added twice fires twice on expiry.
        listeners.add(trigger);
    }

    //endregion
}
