/*
 * Tracks the cash game selected in the lobby and whether the user is connected, and makes its
 * panel visible only when both hold. Row-selection and text events update the selected
 * GameStrategy through GameRules, then refresh visibility and call dismiss. Login events set the
 * connected flag, and it is true only for LOGGED_IN or RECONNECTING. dispatch adds listeners to a
 * StateListenerList that is installed as this controller's listener.
 */
package ui.selection;

import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.lobby4.GameType;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;
import app.table.GameRules;
import app.table.LobbySelection;
import app.view.PanelController;
import app.view.StateListener;

import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;

public class SelectionController extends PanelController implements ListEventListener, TextEventListener, LoginStateListener
{
 private final LobbySelection    rows;
 private final GameRules         selector;

 private GameStrategy            selected;
 private boolean                 connected;
 private final StateListenerList listeners;

 public SelectionController(LoginManager loginManager, MessageFormatter localization, GameRules table, LobbySelection selection)
 {
  super(localization);
  selector = table;
  rows = selection;
  loginManager.addListener(this);
  register();
  listeners = new StateListenerList();
  setListener(listeners);
 }

 public void dispatch(StateListener l)
 {
  listeners.addListener(l);
 }

 public void refresh()
 {
  boolean selectable = hasSelection();
  // Visible only while logged in or reconnecting with a selected strategy whose row key is not
  // NONE.
  setVisible(connected && selectable);
 }

 private void register()
 {
  selector.addListener(this);
  rows.addTextEventListener(this);
 }

 public GameStrategy getSelected()
 {
  return selected;
 }

 public boolean hasSelection()
 {
  // A strategy whose row key is NONE counts as no selection.
  return selected != null && selected.getRowKey() != RowKey.NONE;
 }

 // ListEventListener
 public void onListEvent(ListEvent event)
 {
  if (event.getType() == ListEventType.SELECTED_ROW_CHANGED)
  {
   GameType game = event.getData();
   // A non-cash row leaves the previous selection, visibility and labels unchanged.
   if (game.isCash())
   {
    selected = selector.strategyFor(game);
    refresh();
    dismiss();
   }
  }
 }

 // TextEventListener
 public void onTextEvent(TextEvent event)
 {
  GameType game = rows.getSubView();
  RowKey key = selector.rowKeyFor(game);
  // Unlike onListEvent, this handler clears the selection for a non-cash game or a NONE row key.
  if (game.isCash() && key != RowKey.NONE)
   selected = selector.strategyFor(game);
  else
   selected = null;
  refresh();
  dismiss();
 }

 // LoginStateListener
 public void onStateChanged(LoginStateEvent event)
 {
  // Every other login state clears connected, which hides the panel on refresh.
  connected = event.getState() == LoginStateType.LOGGED_IN || event.getState() == LoginStateType.RECONNECTING;
  refresh();
 }
}
