package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Carries only the acknowledged request id, with no payload or status.
 */
public final class Acknowledgement implements Message2 {
   
   private final RequestId requestId;
   
   public Acknowledgement(RequestId requestId) {
      this.requestId = requestId;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
