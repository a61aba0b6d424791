/*
 * Timer task that asks the given proxy to send its connect message each time the timer runs it.
 */
package app.lobby.connection;

import app.session.ReconnectingProxy;

import java.util.TimerTask;

public class ConnectionTimerTask extends TimerTask {
  private ReconnectingProxy connection;

  public ConnectionTimerTask(ReconnectingProxy connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    connection.sendConnectMessage();
  }
}
