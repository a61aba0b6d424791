package protocol.data;

/**
 * Kinds of lobby node update, with indexes 0 to 3 in declaration order.
 */
public enum LobbyNodeUpdateType {
   ADD(0),
   REMOVE(1),
   SNAPSHOT(2),
   UPDATE(3);
   
   private final int index;
   
   private LobbyNodeUpdateType(int i) {
      index = i;
   }
   
   /**
    * Indexes 0 to 3 map in declaration order; 4 or a negative index throws.
    */
   public static LobbyNodeUpdateType fromIndex(int i) {
      switch(i) {
         case 0: return ADD;
         case 1: return REMOVE;
         case 2: return SNAPSHOT;
         case 3: return UPDATE;
         default: {
            throw new IllegalArgumentException("Unknown index for enum LobbyNodeUpdateType: " + i);
         }
      }
   }
}
