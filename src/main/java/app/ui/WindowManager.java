package app.ui;

import app.job.SessionId;
import app.layout2.WindowContent;
import app.loading.LoadingCallbacks;
import app.table.Table;
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Keeps the table windows, one per session id: creates them (first with the loading view), finds,
 * moves and removes them.
 */
public interface WindowManager {
    /**
     * Creates and registers the window of the session, showing the loading view until the callbacks
     * are told the table is loaded. The table may be null.
     */
    WindowContent createWindow(SessionId sessionId, LoadingCallbacks callbacks, boolean holdemOrOmaha, Table table);

    default WindowContent openTable(SessionId sessionId, LoadingCallbacks callbacks, boolean holdemOrOmaha, Table table) {
        return createWindow(sessionId, callbacks, holdemOrOmaha, table);
    }

    /**
     * Opens the table view of the context in the session's window.
     */
    WindowContent openWindow(TableContext context, GameTableListener listener, boolean canJoin);

    /**
     * Opens the context's game in a window made with createWindow (a fast-fold table).
     */
    void initWindow(WindowContent window, TableContext context);

    /**
     * The session's window, or null.
     */
    WindowContent getWindow(SessionId sessionId);

    /**
     * Moves the window of one session to another (a tournament table move).
     */
    void replaceWindow(SessionId fromSession, SessionId toSession);

    /**
     * Removes the session's window and returns it, or null if it was already removed.
     */
    WindowContent unregisterWindow(SessionId sessionId);

    /**
     * Brings every window's state (e.g. its title and tiling) up to date.
     */
    void refreshWindowStates();
}
