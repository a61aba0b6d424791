package protocol.data;

/**
 * Reasons a game container connection can fail, each declared with an index that fromIndex turns
 * back into a constant.
 */
public enum ConnectGameContainerFailReason {
   GAME_CONTAINER_DOES_NOT_EXIST(0),
   GENERAL_ERROR(1),
   MAX_CONNECTIONS_LIMIT_REACHED(2);
   
   private final int index;
   
   private ConnectGameContainerFailReason(int i) {
      index = i;
   }
   
   /**
    * Maps 0, 1 and 2 to the matching constants; any other value, such as 3 or -1, throws
    * IllegalArgumentException.
    */
   public static ConnectGameContainerFailReason fromIndex(int i) {
      switch(i) {
         case 0: return GAME_CONTAINER_DOES_NOT_EXIST;
         case 1: return GENERAL_ERROR;
         case 2: return MAX_CONNECTIONS_LIMIT_REACHED;
         default: {
            throw new IllegalArgumentException("Unknown index for enum ConnectGameContainerFailReason: " + i);
         }
      }
   }
}
