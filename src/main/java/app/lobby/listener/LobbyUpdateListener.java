/*
 * Per-interest lobby callbacks: raw lists of added, removed and updated entries, or an error code.
 */
package app.lobby.listener;

import app.lobby2.LobbyErrorCode;

import java.util.List;

public interface LobbyUpdateListener {
  void onLobbyUpdate(int interest, List added, List removed, List updated);
  void onLobbyError(int interest, LobbyErrorCode errorCode);
}
