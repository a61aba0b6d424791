/*
 * Binds a PropertyData value to its LobbyId; both references are stored unchecked and returned
 * unchanged.
 */
package protocol.data;

public final class LobbyProperty {
   
   private final LobbyId lobbyId;
   private final PropertyData property;
   
   public LobbyProperty(LobbyId lobbyId, PropertyData property) {
      this.lobbyId = lobbyId;
      this.property = property;
   }
   
   public LobbyId getLobbyId() {
      return lobbyId;
   }
   
   public PropertyData getProperty() {
      return property;
   }
}
