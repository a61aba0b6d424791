/*
 * On successful login, writes the token to the system log and logs the chat connection in with the
 * user id, the owner's operator id, the token and the username; the millis and properties
 * arguments are unused.
 */
package app.wiring;

import app.logging.Log;
import app.session.LoginListener;
import chat.ChatConnection;

import java.util.Map;

class LoggingListener implements LoginListener {

  final ChatConnection sink;

  final PokerClientBootstrap owner;

  LoggingListener(final PokerClientBootstrap argOwner,
      final ChatConnection argSink) {
    this.owner = argOwner;
    this.sink = argSink;
  }

  @Override
  public void onLoginSuccess(final String token, final int userId,
      final String username, final long millis, final Map properties) {
    Log.getInstance().systemInfo(this, token);
    this.sink.login(userId, this.owner.settings.getOperatorId(), token, username);
  }
}
