/*
 * One-shot login listener that ignores every state until LOGGED_IN. It then runs the onLoggedIn
 * task through a runner built by LoginTaskFactory and removes itself from the LoginManager, so a
 * later LOGGED_IN event does nothing.
 */
package app.wiring;

import app.components.GameComponent;
import app.http.HttpService;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.login3.LoginTaskFactory;
import app.popup.PopupManager;
import deeplink.LinkSender;

class LoggedInGate implements LoginStateListener {

  final GameComponent session;

  final PopupManager bus;

  final LinkSender settings;

  final HttpService timer;

  final Runnable onLoggedIn;

  final LoginManager registration;

  final PokerClientBootstrap owner;

  LoggedInGate(final PokerClientBootstrap argOwner,
      final GameComponent argSession, final PopupManager argBus,
      final LinkSender argSettings, final HttpService argTimer,
      final Runnable argOnLoggedIn, final LoginManager argRegistration) {
    this.owner = argOwner;
    this.session = argSession;
    this.bus = argBus;
    this.settings = argSettings;
    this.timer = argTimer;
    this.onLoggedIn = argOnLoggedIn;
    this.registration = argRegistration;
  }

  @Override
  public void onStateChanged(final LoginStateEvent source) {
    if (LoginStateType.LOGGED_IN.equals(source.getState())) {
      (new LoginTaskFactory(this.owner.display, this.session))
          .createRunner(this.bus, this.settings, this.timer)
          .execute(this.onLoggedIn);
      // Removal comes after execute returns. If building or executing the runner throws, the
      // listener stays registered, and the next LOGGED_IN tries again.
      this.registration.removeListener(this);
    }
  }
}
