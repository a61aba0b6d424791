/*
 * Tracks a ConnectionState for each of the five lobby ids, all starting DISCONNECTED, and forwards
 * every change to the LobbyManager, which refreshes that lobby's listeners on connect and closes
 * them on disconnect.
 */
package app.table;

import app.lobby.connection.ConnectionState;
import app.lobby4.LobbyId;
import java.util.HashMap;
import java.util.Map;

public class ConnectionTracker {
  private LobbyManager manager;
  
  private Map statuses;
  
  ConnectionTracker(LobbyManager manager) {
    this.manager = manager;
    this.statuses = new HashMap();
    this.statuses.put(LobbyId.QUICK_SEAT, ConnectionState.DISCONNECTED);
    this.statuses.put(LobbyId.CASH_GAMES, ConnectionState.DISCONNECTED);
    this.statuses.put(LobbyId.WAITING_LISTS, ConnectionState.DISCONNECTED);
    this.statuses.put(LobbyId.SCHEDULED_TOURNAMENTS, ConnectionState.DISCONNECTED);
    this.statuses.put(LobbyId.STROBE, ConnectionState.DISCONNECTED);
  }
  
  public void setConnected(LobbyId lobbyId, boolean connected) {
    if (connected) {
      this.statuses.put(lobbyId, ConnectionState.CONNECTED);
      this.manager.notifyStart(lobbyId);
    } else {
      // A drop from CONNECTED records CONNECTION_LOST; a second drop then records DISCONNECTED. An
      // id not seeded in the constructor has no entry, so get returns null and the equals call
      // throws.
      if (((ConnectionState)this.statuses.get(lobbyId)).equals(ConnectionState.CONNECTED)) {
        this.statuses.put(lobbyId, ConnectionState.CONNECTION_LOST);
      } else {
        this.statuses.put(lobbyId, ConnectionState.DISCONNECTED);
      } 
      this.manager.notifyEnd(lobbyId);
    } 
  }
  
  public boolean isConnected(LobbyId lobbyId) {
    ConnectionState status = (ConnectionState)this.statuses.get(lobbyId);
    // True for CONNECTED and CONNECTION_LOST, so a lobby that just lost its connection still
    // counts as connected until another setConnected(false) moves it to DISCONNECTED.
    return !(!status.equals(ConnectionState.CONNECTED) && !status.equals(ConnectionState.CONNECTION_LOST));
  }
}
