/*
 * Reacts to session lifecycle callbacks on the event dispatch thread and keeps each table
 * session's window, context and action list in step. onStarted creates a loading window, and
 * onLoaded then opens the real table window on a table's first load. onFinished and onStopped
 * dispose the window. onRedirect moves an open window, its context and its actions from one
 * tournament table session to another. The table's opened flag guards against opening twice. The
 * window manager, context manager, action registry and focus handler are package-visible so that
 * WindowDisposeTask can clean them up when a window is disposed.
 */
package table;

import app.logging.Log;

import poker.game.GameTableListener;

import app.table.Table;
import app.table.EdtChecker;
import app.table.Tournament;

import app.layout2.WindowContent;

import app.focus.FocusHandler;

import java.util.Properties;

import app.ui.WindowManager;
import app.events.ProcessListener;
import app.job.SessionId;
import app.job.GameType;
import app.action.ActionFactory;
import app.action.ActionList;
import app.action.ActionRegistry;
import app.lobby4.LobbyView;
import app.torratro.TorraTroPresenter;
import app.table.TableRegistry;
import app.prefs3.PreferencesManager;
import app.loading.BackgroundLoadTask;
import app.loading.ReloadTask;
import app.loading.LoadingCallbackAdapter;

public class TableWindowController implements ProcessListener {
  
  private static Log log = Log.getInstance();
  
  /**
   * Shared with WindowDisposeTask, which unregisters windows through it on dispose.
   */
  final WindowManager windowManager;
  
  final TableContextManager contextManager;
  
  private final TorraTroPresenter torraTroPresenter;
  
  private final PreferencesManager preferencesManager;

  private final GameTableListener gameTableListener;
  
  private final LobbyView lobbyView;
  
  private final TableRegistry tableRegistry;
  
  private final ActionFactory actionFactory;
  
  /**
   * Not final and package-visible, read by WindowDisposeTask and rewritten per session by
   * rewireObservers.
   */
  ActionRegistry actionRegistry;
  
  FocusHandler focusHandler;
  
  public TableWindowController(TorraTroPresenter torraTroPresenter, WindowManager windowManager, TableContextManager contextManager, GameTableListener gameTableListener, LobbyView lobbyView, TableRegistry tableRegistry, PreferencesManager preferencesManager, ActionFactory actionFactory, ActionRegistry actionRegistry, FocusHandler focusHandler) {
    this.contextManager = contextManager;
    this.gameTableListener = gameTableListener;
    this.lobbyView = lobbyView;
    this.tableRegistry = tableRegistry;
    this.torraTroPresenter = torraTroPresenter;
    this.windowManager = windowManager;
    this.preferencesManager = preferencesManager;
    this.actionFactory = actionFactory;
    this.actionRegistry = actionRegistry;
    this.focusHandler = focusHandler;
  }
  
  @Override
  public void onFinished(SessionId sessionId) {
    // Every callback first asserts it runs on the event dispatch thread before touching windows or
    // registries.
    EdtChecker.checkEdt();    
    disposeWindow(sessionId);
  }

  @Override
  public void onStarted(SessionId sessionId, boolean reload, long pageId, GameType gameType) {
    EdtChecker.checkEdt();
    Table table = null;
    // At start the registry may not hold the table yet, so null can reach createWindow.
    if (tableRegistry.hasTable(sessionId)) {
      table = tableRegistry.getTable(sessionId);
    }
    long tableId = sessionId.getNumericId();
    // A reload uses ReloadTask with the page id. Otherwise BackgroundLoadTask runs and pageId goes
    // unused.
    Runnable runnable = reload ? new ReloadTask(gameType, lobbyView, tableId, pageId) : new BackgroundLoadTask(gameType, lobbyView, tableId);
    LoadingCallbackAdapter adapter = new LoadingCallbackAdapter(sessionId, windowManager, runnable);
    
    // A null game type counts as neither hold'em nor Omaha.
    boolean holdemOrOmaha = gameType != null && gameType.isHoldemOrOmaha();
    this.windowManager.createWindow(sessionId, adapter, holdemOrOmaha, table);
  }

  @Override
  public void onLoaded(SessionId sessionId) {
    EdtChecker.checkEdt();
    // Unlike onStarted, there is no hasTable check, so the table is expected to be registered by
    // now.
    Table table = tableRegistry.getTable(sessionId);
    // Window, context, dispose hook and action list are created only on the first load for a
    // table. Later loads just set the flag again.
    if (!table.isOpened()) {
      TableContext context = contextManager.createContext(table);
      boolean canJoin = torraTroPresenter.canJoinTable(sessionId);
      // The attached WindowDisposeTask ties closing this window to removing its registry entry,
      // focus interest, context and action list.
      this.windowManager.openWindow(context, gameTableListener, canJoin).addDecorator(new WindowDisposeTask(this, context));

      ActionList actions = this.actionFactory.createAction(sessionId); 
      this.actionRegistry.register(sessionId, actions);
    }
    table.setOpened(true);
  }

  @Override
  public void onStopped(SessionId sessionId) {
    EdtChecker.checkEdt();
    disposeWindow(sessionId);
  }
  
  @Override
  public void onRedirect(SessionId fromSession, SessionId toSession) {
    EdtChecker.checkEdt();
    // The tournament is found through the old session, and both tables are resolved from it.
    Tournament tournament = this.tableRegistry.getTournamentOf(fromSession);
    Table oldTable = tournament.getTableOf(fromSession);
    WindowContent fromWindow = this.windowManager.getWindow(fromSession);
    WindowContent toWindow = this.windowManager.getWindow(toSession);
    if (fromWindow != null) { // If the old table was open
      log.debug(this, "TABLE MOVE: From table was open");
      Table newTable = tournament.getTableOf(toSession);
      if (!newTable.isOpened()) {
        log.debug(this, "TABLE MOVE: New table was not open");
        long structureId = tournament.getSessionId().getNumericId();
        // The new table gets a connection, with the tournament session's numeric id passed as the
        // structure id.
        this.lobbyView.connectGame(toSession.getNumericId(), true, structureId, null);
        
      } else if (toWindow != null) {
        log.debug("TABLE MOVE: New table was open and observedTableWindow exists, closing observer table that we are about to move to.");
        // An existing window for toSession is closed before the old window is moved onto that
        // session.
        toWindow.close();
      }
      // Set in both branches, so a later onLoaded for toSession finds the table opened and does
      // not open a second window.
      newTable.setOpened(true);
      log.debug(this, "TABLE MOVE: Rewiring connections...");
      // Action lists are switched first, then the window, then the context, all from fromSession
      // to toSession.
      rewireObservers(fromSession, toSession);
      log.debug(this, "TABLE MOVE: Rewiring windows...");
      this.windowManager.replaceWindow(fromSession, toSession);
      log.debug(this, "TABLE MOVE: Rewiring table contexts. From: " + fromSession + ", to: " + toSession);
      TableContext fromContext = this.contextManager.getContext(fromSession);
      // The same context object is kept. It is pointed at the new table and re-keyed under
      // toSession.
      fromContext.setTable(newTable);
      this.contextManager.replaceContext(fromSession, toSession, fromContext);
      // oldTable may be null; only an opened old table gets leaveTable on fromSession.
      if (oldTable != null && oldTable.isOpened()) {
        log.debug(this, "TABLE MOVE: Disconnecting old table session...");
        this.lobbyView.leaveTable(fromSession);
      }
    } else if (toWindow != null) { // If the old table was not open
      log.debug(this, "TABLE MOVE: Old table was not open, but new table was.");
      TableContext context = this.contextManager.getContext(toSession);
      // Only the new table had a window, so its context is just refreshed in place.
      context.refresh();
    }
    if (toWindow != null) {
      // toWindow was captured on entry, so this also fires when that window was closed above.
      this.gameTableListener.onTableRoundStarted(toSession);
    }
  }

  /**
   * Drops any action list already held for toSession, registers a fresh one, then removes
   * fromSession's list.
   */
  void rewireObservers(SessionId fromSession, SessionId toSession) {
    this.actionRegistry.unregister(toSession);
    ActionList actions = this.actionFactory.createAction(toSession); 
    this.actionRegistry.register(toSession, actions);
    this.actionRegistry.unregister(fromSession);
  }

  @Override
  public void onConfigured(Properties properties) {
    // Hands the received properties to the preferences manager to load.
    this.preferencesManager.load(properties);
  }
  
  private void disposeWindow(SessionId sessionId) {
    // onFinished and onStopped both end here. A null from unregisterWindow means the window is
    // already gone, so it is only logged.
    WindowContent window = this.windowManager.unregisterWindow(sessionId);
    if (window != null) {
      window.close();
    } else {
      Log.getInstance().warn(this, "Tried to dispose a window that has already been disposed. SessionId = " + sessionId);
    }
  }
  
}
