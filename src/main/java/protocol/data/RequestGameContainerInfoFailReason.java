package protocol.data;

/**
 * Why a game container info request failed, with indexes 0 to 3.
 */
public enum RequestGameContainerInfoFailReason {
   GAME_CONTAINER_NOT_FOUND(0),
   GAME_CONTAINER_UNREACHABLE(1),
   GENERAL_ERROR(2),
   NO_INFO_AVAILABLE(3);
   
   private final int index;
   
   private RequestGameContainerInfoFailReason(int i) {
      index = i;
   }
   
   /**
    * Maps 0 to GAME_CONTAINER_NOT_FOUND through 3 to NO_INFO_AVAILABLE; other values, such as 4,
    * throw IllegalArgumentException.
    */
   public static RequestGameContainerInfoFailReason fromIndex(int i) {
      switch(i) {
         case 0: return GAME_CONTAINER_NOT_FOUND;
         case 1: return GAME_CONTAINER_UNREACHABLE;
         case 2: return GENERAL_ERROR;
         case 3: return NO_INFO_AVAILABLE;
         default: {
            throw new IllegalArgumentException("Unknown index for enum RequestGameContainerInfoFailReason: " + i);
         }
      }
   }
}
