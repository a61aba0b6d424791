/*
 * Wraps an ErrorInfo so it can be dispatched as a Message2; getError returns the same instance
 * passed in.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class ErrorResponse implements Message2 {
   
   private final ErrorInfo error;
   
   public ErrorResponse(ErrorInfo error) {
      this.error = error;
   }
   
   public ErrorInfo getError() {
      return error;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
