/*
 * Failure reply for a lobby metadata lookup: the lobby as a String, the metadata key, the reason
 * and the int request id, dispatched through accept.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class LobbyMetaDataFailure implements Message2 {
   
   private final String lobbyId;
   /**
    * The metadata key the failure refers to; it is stored as given and may be null, since nothing
    * checks it.
    */
   private final String key;
   private final LobbyMetaDataFailReason reason;
   private final int requestId;
   
   public LobbyMetaDataFailure(String lobbyId, String key, LobbyMetaDataFailReason reason, int requestId) {
      this.lobbyId = lobbyId;
      this.key = key;
      this.reason = reason;
      this.requestId = requestId;
   }
   
   public String getLobbyId() {
      return lobbyId;
   }
   
   public String getKey() {
      return key;
   }
   
   public LobbyMetaDataFailReason getReason() {
      return reason;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
