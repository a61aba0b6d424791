package protocol.data;

/**
 * Reasons that registering an interest can fail, indexed 0 to 7.
 */
public enum RegisterInterestFailReason {
   GAMECLIENT_NOT_JOINED(0),
   INTEREST_ALREADY_REGISTERED(1),
   INTEREST_NOT_FOUND(2),
   LOBBY_NOT_FOUND(3),
   MAX_NO_OF_INTERESTS_REACHED(4),
   PLAYER_NOT_FOUND(5),
   REGISTRATION_FAILED(6),
   REQUEST_SNAPSHOT_FAILED(7);
   
   private final int index;
   
   private RegisterInterestFailReason(int i) {
      index = i;
   }
   
   /**
    * Indexes follow declaration order, so 4 decodes to MAX_NO_OF_INTERESTS_REACHED and 7 to
    * REQUEST_SNAPSHOT_FAILED; 8 or a negative value throws IllegalArgumentException. A new
    * constant needs both a constructor index and a matching case.
    */
   public static RegisterInterestFailReason fromIndex(int i) {
      switch(i) {
         case 0: return GAMECLIENT_NOT_JOINED;
         case 1: return INTEREST_ALREADY_REGISTERED;
         case 2: return INTEREST_NOT_FOUND;
         case 3: return LOBBY_NOT_FOUND;
         case 4: return MAX_NO_OF_INTERESTS_REACHED;
         case 5: return PLAYER_NOT_FOUND;
         case 6: return REGISTRATION_FAILED;
         case 7: return REQUEST_SNAPSHOT_FAILED;
         default: {
            throw new IllegalArgumentException("Unknown index for enum RegisterInterestFailReason: " + i);
         }
      }
   }
}
