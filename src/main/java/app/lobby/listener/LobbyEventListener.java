/*
 * Callback interface receiving a LobbyRequests handle, lobby error codes, and start and stop
 * notifications.
 */
package app.lobby.listener;

import app.lobby2.LobbyErrorCode;
import app.lobby2.LobbyRequests;

public interface LobbyEventListener {
  void handleRequest(LobbyRequests lobbyRequests);
  void handleError(LobbyErrorCode errorCode);
  void onStart();
  void onStop();
}
