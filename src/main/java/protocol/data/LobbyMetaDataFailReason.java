package protocol.data;

/**
 * Why a lobby metadata lookup failed, with indexes 0 and 1.
 */
public enum LobbyMetaDataFailReason {
   LOBBY_DOES_NOT_EXIST(0),
   LOBBY_META_DATA_DOES_NOT_EXIST(1);
   
   private final int index;
   
   private LobbyMetaDataFailReason(int i) {
      index = i;
   }
   
   /**
    * 0 gives LOBBY_DOES_NOT_EXIST and 1 gives LOBBY_META_DATA_DOES_NOT_EXIST; other values throw.
    */
   public static LobbyMetaDataFailReason fromIndex(int i) {
      switch(i) {
         case 0: return LOBBY_DOES_NOT_EXIST;
         case 1: return LOBBY_META_DATA_DOES_NOT_EXIST;
         default: {
            throw new IllegalArgumentException("Unknown index for enum LobbyMetaDataFailReason: " + i);
         }
      }
   }
}
