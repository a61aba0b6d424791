package protocol.data;

/**
 * Outcome of a joined-containers request: index 0 is the failed case, index 1 the retrieved case.
 */
public enum JoinedGameContainersResult {
   JOINED_GAME_CONTAINERS_REQUEST_FAILED(0),
   JOINED_GAME_CONTAINERS_SUCCESSFULLY_RETRIEVED(1);
   
   private final int index;
   
   private JoinedGameContainersResult(int i) {
      index = i;
   }
   
   /**
    * Decodes those two indexes; any other int throws IllegalArgumentException naming the bad
    * value.
    */
   public static JoinedGameContainersResult fromIndex(int i) {
      switch(i) {
         case 0: return JOINED_GAME_CONTAINERS_REQUEST_FAILED;
         case 1: return JOINED_GAME_CONTAINERS_SUCCESSFULLY_RETRIEVED;
         default: {
            throw new IllegalArgumentException("Unknown index for enum JoinedGameContainersResult: " + i);
         }
      }
   }
}
