/*
 * An immutable reply to a game container node request. The visitor's overload for this type
 * receives it through accept, and the status tells the handler how to read the node id.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Reply to a game container node request: its status, the container, the request id and the node.
 */
public final class Quad implements Message2 {
   
   private final GameContainerClusterNodeStatus status;
   /**
    * A RequestId object naming the container, distinct from the int requestId below that matches
    * the reply to its request.
    */
   private final RequestId gameContainerId;
   private final int requestId;
   private final int nodeId;
   
   public Quad(GameContainerClusterNodeStatus status, RequestId gameContainerId, int requestId, int nodeId) {
      this.status = status;
      this.gameContainerId = gameContainerId;
      this.requestId = requestId;
      this.nodeId = nodeId;
   }
   
   public GameContainerClusterNodeStatus getStatus() {
      return status;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public int getNodeId() {
      return nodeId;
   }
   
   /**
    * Calls the visit overload chosen by this class's static type.
    */
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
