package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Lobby meta data reply: the lobby name and meta data key it was asked for, the data, and the request id.
 */
public final class DoubleNamedBytes implements Message2 {
   
   private final String lobbyName;
   private final String key;
   private final byte[] payload;
   private final int requestId;
   
   public DoubleNamedBytes(String lobbyName, String key, byte[] payload, int requestId) {
      this.lobbyName = lobbyName;
      this.key = key;
      this.payload = payload;
      this.requestId = requestId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public String getKey() {
      return key;
   }
   
   public byte[] getPayload() {
      return payload;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
