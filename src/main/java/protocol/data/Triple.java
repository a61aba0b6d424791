package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Successful lobby connect: the connect request id, the lobby name, and the id the lobby is known by from now on.
 */
public final class Triple implements Message2 {
   
   private final int requestId;
   private final String lobbyName;
   private final int lobbyId;
   
   public Triple(int requestId, String lobbyName, int lobbyId) {
      this.requestId = requestId;
      this.lobbyName = lobbyName;
      this.lobbyId = lobbyId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public int getLobbyId() {
      return lobbyId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
