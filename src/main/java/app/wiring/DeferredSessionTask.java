/*
 * Runnable wrapper that starts geolocation for the captured session through the owner, on
 * whichever thread and at whatever time it is run.
 */
package app.wiring;

import app.components.GameComponent;

class DeferredSessionTask implements Runnable {

  final GameComponent session;

  final PokerClientBootstrap owner;

  DeferredSessionTask(final PokerClientBootstrap argOwner,
      final GameComponent argSession) {
    this.owner = argOwner;
    this.session = argSession;
  }

  @Override
  public void run() {
    this.owner.startGeoLocation(this.session);
  }
}
