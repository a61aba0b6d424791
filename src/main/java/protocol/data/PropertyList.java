/*
 * Holds a raw list of items; it serves as the value of a composite property.
 */
package protocol.data;

import java.util.List;

public final class PropertyList {
   
   private final List items;
   
   public PropertyList(List items) {
      this.items = items;
   }
   
   public List getItems() {
      return items;
   }
}
