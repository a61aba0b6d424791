/*
 * Window adapter that closes every entry of the DisposableRegistry when the window is disposed,
 * tying those resources to the window's lifetime.
 */
package app.wiring;

import app.layout2.WindowAdapter;
import app.session2.DisposableRegistry;

class ConnectionReleaseTask extends WindowAdapter {

  final DisposableRegistry connection;

  final PokerClientBootstrap owner;

  ConnectionReleaseTask(final PokerClientBootstrap argOwner,
      final DisposableRegistry argConnection) {
    this.owner = argOwner;
    this.connection = argConnection;
  }

  @Override
  public void onDispose() {
    this.connection.closeAll();
  }
}
