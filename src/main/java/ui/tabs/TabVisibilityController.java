/*
 * Panel controller that shows its panel only when the lobby selection's current lobby and sub-view
 * are both in the allowed sets. The constructor registers it with the LobbySelection and the
 * LoginManager. It rechecks on top-view and sub-view text events and on login state changes. Login
 * states other than LOGGED_IN and RECONNECTING hide the panel.
 */
package ui.tabs;

import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.table.LobbySelection;
import app.view.PanelController;
import java.util.Set;

/**
 * Tab panel visibility depends on the login state, the selected lobby and the selected view.
 */

public class TabVisibilityController extends PanelController implements TextEventListener,
    LoginStateListener {

  private LobbySelection session;

  private Set allowedGames;

  private Set allowedViews;

  public TabVisibilityController(LobbySelection subscriptionController, Set allowedGames,
      Set allowedViews, LoginManager loginManager) {

    this.session = subscriptionController;
    this.allowedGames = allowedGames;
    this.allowedViews = allowedViews;

    this.session.addTextEventListener(this);

    loginManager.addListener(this);
  }

  @Override
  public void onTextEvent(TextEvent event) {
    // Only these two view types trigger a recheck; other text events leave visibility as it is.
    // This check ignores the login state.
    if (event.getType().equals(ViewType.LOBBY_TOP_VIEW)
        || event.getType().equals(ViewType.LOBBY_SUB_VIEW)) {
      setVisible(isAllowed());
    }
  }

  /**
   * Hides the panel unless logged in or reconnecting.
   */
  @Override
  public void onStateChanged(LoginStateEvent event) {
    if (event.getState() == LoginStateType.LOGGED_IN
        || event.getState() == LoginStateType.RECONNECTING) {
      setVisible(isAllowed());
    } else {
      setVisible(false);
    }
  }

  /**
   * Whether the current lobby and view are both allowed.
   */

  private boolean isAllowed() {
    GameMode lobby = session.getLobby();
    GameType subView = session.getSubView();

    // Both conditions must hold. A lobby in allowedGames with a sub-view missing from allowedViews
    // gives false, and the panel is hidden.
    return allowedGames.contains(lobby) && allowedViews.contains(subView);
  }

}
