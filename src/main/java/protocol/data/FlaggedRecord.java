/*
 * An immutable message reporting a failed interest registration. accept passes the record to the
 * MessageVisitor's visit overload for this type, so handlers get the typed getters without
 * casting.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Failed interest registration: the lobby id, the request id and why it failed.
 */
public final class FlaggedRecord implements Message2 {
   
   private final int lobbyId;
   private final int requestId;
   /**
    * Stored as given with no null check, so getStatus returns whatever the sender passed.
    */
   private final RegisterInterestFailReason status;
   
   public FlaggedRecord(int lobbyId, int requestId, RegisterInterestFailReason status) {
      this.lobbyId = lobbyId;
      this.requestId = requestId;
      this.status = status;
   }
   
   public int getLobbyId() {
      return lobbyId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public RegisterInterestFailReason getStatus() {
      return status;
   }
   
   /**
    * Double dispatch: the overload is chosen at compile time from this class's static type.
    */
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
