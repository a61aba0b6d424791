package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * length is a separate field, and the constructor does not compare it with payload.length.
 */
public final class BinaryResponse implements Message2 {
   
   private final RequestId requestId;
   private final byte[] payload;
   private final int length;
   
   public BinaryResponse(RequestId requestId, byte[] payload, int length) {
      this.requestId = requestId;
      this.payload = payload;
      this.length = length;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public byte[] getPayload() {
      return payload;
   }
   
   public int getLength() {
      return length;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
