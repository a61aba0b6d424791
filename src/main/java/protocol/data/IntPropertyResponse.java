package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Message counterpart of IntPropertyUpdate with the same fields. It is dispatched through
 * MessageVisitor.
 */
public final class IntPropertyResponse implements Message2 {
   
   private final RequestId requestId;
   private final int value;
   
   public IntPropertyResponse(RequestId requestId, int value) {
      this.requestId = requestId;
      this.value = value;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public int getValue() {
      return value;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
