package protocol.data;

/**
 * Reasons a lobby connection can fail, with indexes 0 to 4 that fromIndex decodes.
 */
public enum ConnectLobbyFailReason {
   CLIENT_ALREADY_JOINED(0),
   INTEREST_NOT_FOUND(1),
   JOIN_FAILED(2),
   LOBBY_DOES_NOT_EXIST(3),
   PLAYER_NOT_FOUND(4);
   
   private final int index;
   
   private ConnectLobbyFailReason(int i) {
      index = i;
   }
   
   /**
    * The switch repeats the constructor indexes, so a new constant needs a new case here too; an
    * unknown value such as 5 throws IllegalArgumentException.
    */
   public static ConnectLobbyFailReason fromIndex(int i) {
      switch(i) {
         case 0: return CLIENT_ALREADY_JOINED;
         case 1: return INTEREST_NOT_FOUND;
         case 2: return JOIN_FAILED;
         case 3: return LOBBY_DOES_NOT_EXIST;
         case 4: return PLAYER_NOT_FOUND;
         default: {
            throw new IllegalArgumentException("Unknown index for enum ConnectLobbyFailReason: " + i);
         }
      }
   }
}
