/*
 * Immutable notification naming an interest id within a lobby; accept dispatches it to the
 * NotificationVisitor overload for this type.
 */
package protocol;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Drops an interest of a joined lobby.
 */
public final class InterestUnsubscribeRequest implements Notification {
   
   private final Integer lobbyId;
   private final int interestId;
   
   public InterestUnsubscribeRequest(Integer lobbyId, int interestId) {
      this.lobbyId = lobbyId;
      this.interestId = interestId;
   }
   
   public int getInterestId() {
      return interestId;
   }
   
   /**
    * Unboxes the Integer lobby id, so a null passed to the constructor throws NullPointerException
    * here, not at construction.
    */
   public int getLobbyId() {
      return lobbyId.intValue();
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
