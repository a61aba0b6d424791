package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Reply to a node id request: the lobby name, the request id and the cluster node of the lobby.
 */
public final class NamedPair implements Message2 {
   
   private final String lobbyName;
   private final int requestId;
   private final int nodeId;
   
   public NamedPair(String lobbyName, int requestId, int nodeId) {
      this.lobbyName = lobbyName;
      this.requestId = requestId;
      this.nodeId = nodeId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public int getNodeId() {
      return nodeId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
