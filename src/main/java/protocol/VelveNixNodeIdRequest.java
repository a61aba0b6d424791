/*
 * Immutable notification carrying a lobby name and a request id, the same pair
 * LobbyMetaDataRequest starts with but without a key; accept dispatches it to the
 * NotificationVisitor overload for this type.
 */
package protocol;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Asks for the cluster node of a lobby.
 */
public final class VelveNixNodeIdRequest implements Notification {
   
   private final String lobbyName;
   private final int requestId;
   
   public VelveNixNodeIdRequest(String lobbyName, int requestId) {
      this.lobbyName = lobbyName;
      this.requestId = requestId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
