package protocol.data;

/**
 * Cluster node status values with indexes 0 to 2.
 */
public enum GameContainerClusterNodeStatus {
   ERROR(0),
   OK(1),
   UNKNOWN(2);
   
   private final int index;
   
   private GameContainerClusterNodeStatus(int i) {
      index = i;
   }
   
   /**
    * Decodes 0, 1 and 2 to ERROR, OK and UNKNOWN; any other index throws rather than mapping to
    * UNKNOWN.
    */
   public static GameContainerClusterNodeStatus fromIndex(int i) {
      switch(i) {
         case 0: return ERROR;
         case 1: return OK;
         case 2: return UNKNOWN;
         default: {
            throw new IllegalArgumentException("Unknown index for enum GameContainerClusterNodeStatus: " + i);
         }
      }
   }
}
