/*
 * Immutable notification carrying a lobby name, a raw list of containers and a request id; accept
 * dispatches it to the NotificationVisitor overload for this type.
 */
package protocol;

import java.util.List;
import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Connects to a lobby by name, naming the game containers (GameContainerIds) the client has joined.
 */
public final class LobbyConnectRequest implements Notification {
   
   private final String lobbyName;
   /**
    * The raw List is stored as the reference passed in, so later changes made through that
    * reference show through getContainers.
    */
   private final List containers;
   private final int requestId;
   
   public LobbyConnectRequest(String lobbyName, List containers, int requestId) {
      this.lobbyName = lobbyName;
      this.containers = containers;
      this.requestId = requestId;
   }
   
   public String getLobbyName() {
      return lobbyName;
   }
   
   public List getContainers() {
      return containers;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
