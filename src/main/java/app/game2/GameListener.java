/*
 * Callbacks for a changed item collection, a refresh and a change of the dirty flag.
 */
package app.game2;

import java.util.Collection;

public interface GameListener {

    public void onItemsChanged(Collection items);

    public void onRefresh();

    public void onDirtyChanged(boolean dirty);

}
