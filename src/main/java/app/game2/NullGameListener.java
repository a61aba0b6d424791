/*
 * Implements every GameListener callback as a no-op.
 */
package app.game2;

import java.util.Collection;

public class NullGameListener
        implements GameListener {

    @Override
    public void onItemsChanged(Collection items) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDirtyChanged(boolean dirty) {
    }

}
