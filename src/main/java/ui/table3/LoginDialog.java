/*
 * Wraps a TableContainer in a layer at ZORDER_10 and decides when the container is shown. The
 * visible flag passed at construction is applied each time notifyController runs. Once setTracker
 * registers this object with a LoginManager, a LOGGED_IN event shows the container. dispose
 * unregisters from the tracker only if one was set.
 */
package ui.table3;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import java.awt.Rectangle;
import javax.swing.JPanel;

/**
 * Layer holding a table container that is shown once the user is logged in.
 */

public class LoginDialog extends PanelLayer implements LoginStateListener {

  private LoginManager loginTracker;

  private boolean visible;

  public LoginDialog(ComponentFactory context, Rectangle bounds, TableLayoutListener listener) {
    this(context, bounds, listener, false);
  }

  public LoginDialog(ComponentFactory context, Rectangle bounds, TableLayoutListener listener,
      boolean visible) {
    super(false, ZORDER_10,
        context.getContext());

    setLayer(new TableContainer(context, bounds, listener));

    // The controller always reports visible, so the container's own visibility is left to the flag
    // and to login events.
    setController(new DefaultChildListener());

    this.visible = visible;
  }

  @Override
  public void notifyController() {
    ((TableContainer) getLayer()).setVisible(visible);
  }

  public void addPanel(JPanel panel) {
    ((TableContainer) getLayer()).addPanel(panel);
  }

  public void setTracker(LoginManager tracker) {
    this.loginTracker = tracker;
    this.loginTracker.addListener(this);
  }

  @Override
  public void onStateChanged(LoginStateEvent event) {
    // Only LOGGED_IN acts, and it only shows the container; no login state hides it here.
    if (event.getState().equals(LoginStateType.LOGGED_IN)) {
      ((TableContainer) getLayer()).setVisible(true);
    }
  }

  @Override
  public void dispose() {
    if (loginTracker != null) {
      loginTracker.removeListener(this);
    }
  }

}
