/*
 * Callback interface with three no-argument notifications: connect, disconnect and reset.
 */
package app.lifecycle;

public interface ConnectionStateListener {
  void onConnect();
  void onDisconnect();
  void onReset();
}
