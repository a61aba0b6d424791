/*
 * Contract for a holder whose contents can be replaced by a raw Collection or emptied.
 */
package app.events2;

import java.util.Collection;

public interface ItemCollection {

    public void setItems(Collection items);
    public void clear();
    
}
