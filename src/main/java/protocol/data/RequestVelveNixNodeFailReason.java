package protocol.data;

/**
 * Two failure reasons, with indexes 0 and 1.
 */
public enum RequestVelveNixNodeFailReason {
   GENERAL_ERROR(0),
   LOBBY_NOT_FOUND(1);
   
   private final int index;
   
   private RequestVelveNixNodeFailReason(int i) {
      index = i;
   }
   
   /**
    * 0 gives GENERAL_ERROR and 1 gives LOBBY_NOT_FOUND; other ints throw IllegalArgumentException.
    */
   public static RequestVelveNixNodeFailReason fromIndex(int i) {
      switch(i) {
         case 0: return GENERAL_ERROR;
         case 1: return LOBBY_NOT_FOUND;
         default: {
            throw new IllegalArgumentException("Unknown index for enum RequestVelveNixNodeFailReason: " + i);
         }
      }
   }
}
