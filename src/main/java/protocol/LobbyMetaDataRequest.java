/*
 * Immutable notification naming a lobby and one keyed entry of it, tagged with a request id.
 * DoubleNamedBytes carries the same three fields plus a byte payload; accept dispatches to the
 * NotificationVisitor.
 */
package protocol;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Asks for a meta data entry (such as "filters" or "queries") of a lobby.
 */
public final class LobbyMetaDataRequest implements Notification {
   
   private final String lobbyName;
   private final String key;
   private final int requestId;
   
   public LobbyMetaDataRequest(String lobbyName, String key, int requestId) {
      this.lobbyName = lobbyName;
      this.key = key;
      this.requestId = requestId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public String getKey() {
      return key;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
