/*
 * Failure reply holding a node id as a String, a RequestVelveNixNodeFailReason and the int request
 * id, dispatched as a Message2.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class RequestVelveNixNodeFailure implements Message2 {
   
   /**
    * Kept as a String without parsing or null checks.
    */
   private final String nodeId;
   private final RequestVelveNixNodeFailReason reason;
   private final int requestId;
   
   public RequestVelveNixNodeFailure(String nodeId, RequestVelveNixNodeFailReason reason, int requestId) {
      this.nodeId = nodeId;
      this.reason = reason;
      this.requestId = requestId;
   }
   
   public String getNodeId() {
      return nodeId;
   }
   
   public RequestVelveNixNodeFailReason getReason() {
      return reason;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
