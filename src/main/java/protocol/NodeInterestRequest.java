/*
 * Immutable notification registering an interest, identified by interest and request ids, in a
 * LobbyNodeId, with an optional timeout and an optional entry list. Each optional part is held as
 * null when absent and is read through a has-check paired with a getter.
 */
package protocol;

import java.util.List;
import protocol.data.LobbyNodeId;
import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Registers an interest in a lobby node, with an optional timeout; lobbyIds (LobbyIds) may be null.
 */
public final class NodeInterestRequest implements Notification {
   
   private final Integer lobbyId;
   private final int interestId;
   private final int requestId;
   /**
    * Null means no timeout; getTimeout unboxes it, so callers must check hasTimeout first or get a
    * NullPointerException.
    */
   private final Long timeout;
   private final LobbyNodeId nodeId;
   private final List lobbyIds;
   
   public NodeInterestRequest(Integer lobbyId, int interestId, int requestId, Long timeout, LobbyNodeId nodeId, List lobbyIds) {
      this.lobbyId = lobbyId;
      this.interestId = interestId;
      this.requestId = requestId;
      this.timeout = timeout;
      this.nodeId = nodeId;
      this.lobbyIds = lobbyIds;
   }
   
   public int getInterestId() {
      return interestId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public LobbyNodeId getNodeId() {
      return nodeId;
   }
   
   /**
    * Returns the lobbyIds field under the name entries; it is null whenever hasEntries is false.
    */
   public List getEntries() {
      return lobbyIds;
   }
   
   /**
    * Unboxes lobbyId, so a null lobby id throws NullPointerException on this call rather than in
    * the constructor.
    */
   public int getLobbyId() {
      return lobbyId.intValue();
   }
   
   public boolean hasTimeout() {
      return timeout != null;
   }
   
   public long getTimeout() {
      return timeout.longValue();
   }
   
   public boolean hasEntries() {
      return lobbyIds != null;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
