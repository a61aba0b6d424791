package protocol.data;

/**
 * Two shutdown reasons with indexes 0 and 1.
 */
public enum GameContainerShutdownReason {
   EXTERNALLY_INITIATED(0),
   INTERNAL_ERROR(1);
   
   private final int index;
   
   private GameContainerShutdownReason(int i) {
      index = i;
   }
   
   /**
    * Returns EXTERNALLY_INITIATED for 0 and INTERNAL_ERROR for 1; 2 or any other value throws
    * IllegalArgumentException.
    */
   public static GameContainerShutdownReason fromIndex(int i) {
      switch(i) {
         case 0: return EXTERNALLY_INITIATED;
         case 1: return INTERNAL_ERROR;
         default: {
            throw new IllegalArgumentException("Unknown index for enum GameContainerShutdownReason: " + i);
         }
      }
   }
}
