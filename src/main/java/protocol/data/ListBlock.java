/*
 * An immutable message carrying one lobby's interest update. accept routes it to the visitor's
 * overload for this type, where getUpdates exposes the raw update list.
 */
package protocol.data;

import java.util.List;
import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Interest update of a lobby: the lobby id, the interest id and the LobbyNodeUpdates.
 */
public final class ListBlock implements Message2 {
   
   private final int lobbyId;
   private final int interestId;
   /**
    * The caller's list is kept by reference, not copied, so later changes to it show through
    * getUpdates.
    */
   private final List updates;
   
   public ListBlock(int lobbyId, int interestId, List updates) {
      this.lobbyId = lobbyId;
      this.interestId = interestId;
      this.updates = updates;
   }
   
   public int getLobbyId() {
      return lobbyId;
   }
   
   public int getInterestId() {
      return interestId;
   }
   
   public List getUpdates() {
      return updates;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
