/*
 * Failure reply for a lobby connection: the lobby id as a String, a ConnectLobbyFailReason and the
 * int request id, dispatched through accept.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class ConnectLobbyFailure implements Message2 {
   
   /**
    * A String here rather than the LobbyId wrapper; no conversion happens in this class.
    */
   private final String lobbyId;
   private final ConnectLobbyFailReason reason;
   private final int requestId;
   
   public ConnectLobbyFailure(String lobbyId, ConnectLobbyFailReason reason, int requestId) {
      this.lobbyId = lobbyId;
      this.reason = reason;
      this.requestId = requestId;
   }
   
   public String getLobbyId() {
      return lobbyId;
   }
   
   public ConnectLobbyFailReason getReason() {
      return reason;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
