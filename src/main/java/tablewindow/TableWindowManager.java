package tablewindow;

import app.job.SessionId;
import app.layout2.WindowContent;
import app.loading.LoadingCallbacks;
import app.loading.LoadingPanel;
import app.progress.StatusProgressPanel;
import app.session2.Disposable;
import app.table.LoadingInfo;
import app.table.Table;
import app.torratro.TorraTroPresenter;
import app.ui.WindowManager;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import poker.game.GameTableListener;
import seating.ScreenArranger;
import table.TableContext;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the client's windows by session id: the lobby's (registered from outside) and one window a
 * table. A table window is created with the loading view on its glass pane; the view reports to
 * the given callbacks, and goes when the table is opened in the window.
 */
public class TableWindowManager implements WindowManager, Disposable {

    private static final double LOADING_ALPHA = 1.0;

    private final StatusProgressPanel loadingSkin;
    private final ComponentFactory componentFactory;
    private final TableWindowBuilder windowBuilder;
    private final TorraTroPresenter torraTro;
    private final LoadingInfo loadingInfo;

    private final Map windows = new HashMap();
    private final Map loadingPanels = new HashMap();

    public TableWindowManager(StatusProgressPanel loadingSkin, ComponentFactory componentFactory,
            TableWindowBuilder windowBuilder, TorraTroPresenter torraTro, LoadingInfo loadingInfo) {
        this.loadingSkin = loadingSkin;
        this.componentFactory = componentFactory;
        this.windowBuilder = windowBuilder;
        this.torraTro = torraTro;
        this.loadingInfo = loadingInfo;
    }

    /**
     * Registers a window made elsewhere (the lobby's, under SessionId.forApplication()). It is kept
     * out of the tiling.
     */
    public void register(SessionId sessionId, WindowContent window) {
        windows.put(sessionId, window);
    }

    /**
     * Hold'em and Omaha tables get a resizable window.
     */
    @Override
    public WindowContent createWindow(SessionId sessionId, LoadingCallbacks callbacks, boolean holdemOrOmaha,
            Table table) {
        WindowContent window = windowBuilder.createTable(holdemOrOmaha);
        if (table != null) {
            window.setTitle(table.toString());
        }
        LoadingPanel loading = new LoadingPanel(callbacks, loadingInfo, window.getSize(), LOADING_ALPHA, loadingSkin,
                componentFactory);
        window.getWindow().setGlassPane(loading);
        loading.setVisible(true);
        loadingPanels.put(sessionId, loading);
        windows.put(sessionId, window);
        window.show();
        if (torraTro != null) {
            torraTro.onTableOpened(sessionId);
        }
        if (loadingInfo.isDone()) {
            loading.showConnecting();
        }
        return window;
    }

    /**
     * Opens the context's table in the session's window (a new one when there is none). When the
     * quick-seat flow picked this table (canJoin), the flow hears that it joined, and asks for a seat.
     */
    @Override
    public WindowContent openWindow(TableContext context, GameTableListener listener, boolean canJoin) {
        SessionId sessionId = context.getTableId();
        WindowContent window = (WindowContent) windows.get(sessionId);
        if (window == null) {
            window = windowBuilder.createTableFor(context);
            windows.put(sessionId, window);
            window.show();
        } else {
            removeLoadingView(sessionId, window);
            windowBuilder.configureTable(window, context);
        }
        if (canJoin && torraTro != null && context.getTable() != null) {
            // The quick-seat flow hears from the timer when the table is ready to play at.
            TorraTroTimer opener = new TorraTroTimer(window, context.getTable(), new SystemClock(), torraTro, listener);
            torraTro.setWindowOpener(opener);
            opener.start4();
            torraTro.onTableJoined(context.getTable());
        }
        return window;
    }

    @Override
    public void initWindow(WindowContent window, TableContext context) {
        removeLoadingView(context.getTableId(), window);
        windowBuilder.configureTable(window, context);
    }

    @Override
    public WindowContent getWindow(SessionId sessionId) {
        return (WindowContent) windows.get(sessionId);
    }

    @Override
    public void replaceWindow(SessionId fromSession, SessionId toSession) {
        WindowContent window = (WindowContent) windows.remove(fromSession);
        if (window != null) {
            windows.put(toSession, window);
        }
        Object loading = loadingPanels.remove(fromSession);
        if (loading != null) {
            loadingPanels.put(toSession, loading);
        }
    }

    @Override
    public WindowContent unregisterWindow(SessionId sessionId) {
        LoadingPanel loading = (LoadingPanel) loadingPanels.remove(sessionId);
        if (loading != null) {
            loadingInfo.removeListener(loading);
        }
        return (WindowContent) windows.remove(sessionId);
    }

    /**
     * Tiles the open table windows over the screens.
     */
    @Override
    public void refreshWindowStates() {
        List geometries = new ArrayList();
        for (Iterator i = windows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (SessionId.forApplication().equals(entry.getKey())) {
                continue;
            }
            WindowContent window = (WindowContent) entry.getValue();
            if (window.getWindow().isScalable()) {
                geometries.add(window.getWindow().getResizeTarget());
            }
        }
        new ScreenArranger().arrange(geometries);
    }

    /**
     * Closes the table windows and forgets them; the lobby's window, registered from outside, stays.
     */
    public void dispose() {
        List sessions = new ArrayList(windows.keySet());
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            SessionId sessionId = (SessionId) i.next();
            if (!SessionId.forApplication().equals(sessionId)) {
                unregisterWindow(sessionId).close();
            }
        }
    }

    private void removeLoadingView(SessionId sessionId, WindowContent window) {
        LoadingPanel loading = (LoadingPanel) loadingPanels.remove(sessionId);
        if (loading == null) {
            return;
        }
        loadingInfo.removeListener(loading);
        Component glass = window.getWindow().getGlassPane();
        if (glass == loading) {
            loading.setVisible(false);
        }
    }
}
