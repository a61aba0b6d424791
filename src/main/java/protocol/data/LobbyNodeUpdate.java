/*
 * Describes a change to lobby nodes: the node id, the kind of update from LobbyNodeUpdateType and
 * a list of nodes, all stored as given.
 */
package protocol.data;

import java.util.List;

public final class LobbyNodeUpdate {
   
   private final LobbyNodeId nodeId;
   private final LobbyNodeUpdateType updateType;
   /**
    * Raw List kept by reference.
    */
   private final List nodes;
   
   public LobbyNodeUpdate(LobbyNodeId nodeId, LobbyNodeUpdateType updateType, List nodes) {
      this.nodeId = nodeId;
      this.updateType = updateType;
      this.nodes = nodes;
   }
   
   public LobbyNodeId getNodeId() {
      return nodeId;
   }
   
   public LobbyNodeUpdateType getUpdateType() {
      return updateType;
   }
   
   public List getNodes() {
      return nodes;
   }
}
