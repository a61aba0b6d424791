/*
 * Tags for the PropertyData union, with indexes 0 to 7 in declaration order.
 */
package protocol.data;

public enum PropertyType {
   BOOLEAN_PROPERTY(0),
   BYTE_PROPERTY(1),
   FLOAT_PROPERTY(2),
   INT_PROPERTY(3),
   LONG_PROPERTY(4),
   STRING_PROPERTY(5),
   COMPOSITE_PROPERTY(6),
   VOID_PROPERTY(7);
   
   private final int index;
   
   private PropertyType(int i) {
      index = i;
   }
   
   /**
    * Decodes an index into a tag, so 6 gives COMPOSITE_PROPERTY; anything outside 0 to 7 throws,
    * and the message names the PropertyData union rather than this enum.
    */
   public static PropertyType fromIndex(int i) {
      switch(i) {
         case 0: return BOOLEAN_PROPERTY;
         case 1: return BYTE_PROPERTY;
         case 2: return FLOAT_PROPERTY;
         case 3: return INT_PROPERTY;
         case 4: return LONG_PROPERTY;
         case 5: return STRING_PROPERTY;
         case 6: return COMPOSITE_PROPERTY;
         case 7: return VOID_PROPERTY;
         default: {
            throw new IllegalArgumentException("Unknown index for enum in union PropertyData: " + i);
         }
      }
   }
}
