/*
 * Immutable notification registering an interest in a query, by query id, for a lobby, tagged with
 * interest and request ids; the entry list is optional and null when absent.
 */
package protocol;

import java.util.List;
import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Registers an interest in the rows a query of a joined lobby selects; lobbyIds (LobbyIds) may be null.
 */
public final class QueryInterestRequest implements Notification {
   
   private final Integer lobbyId;
   private final int interestId;
   private final int requestId;
   private final int queryId;
   private final List lobbyIds;
   
   public QueryInterestRequest(Integer lobbyId, int interestId, int requestId, int queryId, List lobbyIds) {
      this.lobbyId = lobbyId;
      this.interestId = interestId;
      this.requestId = requestId;
      this.queryId = queryId;
      this.lobbyIds = lobbyIds;
   }
   
   public int getInterestId() {
      return interestId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public int getQueryId() {
      return queryId;
   }
   
   /**
    * Returns the lobbyIds field; check hasEntries first, since it is null when none were given.
    */
   public List getEntries() {
      return lobbyIds;
   }
   
   /**
    * Unboxes the Integer, so a null lobby id fails with NullPointerException on this call rather
    * than in the constructor.
    */
   public int getLobbyId() {
      return lobbyId.intValue();
   }
   
   public boolean hasEntries() {
      return lobbyIds != null;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
