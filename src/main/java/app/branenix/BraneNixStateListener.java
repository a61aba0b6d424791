/*
 * Game listener that overrides only onItemsChanged. It sets the owning panel's fast-fold and
 * view-fold buttons visible exactly when the new collection contains FAST_FOLD or VIEW_FOLD
 * respectively, and every other callback keeps its NullGameListener behavior.
 */
package app.branenix;

import app.game2.FastFoldType;
import app.game2.NullGameListener;

import java.util.Collection;

class BraneNixStateListener extends NullGameListener {
    final BraneNixPanel panel;

    BraneNixStateListener(BraneNixPanel braneNixPanel) {
        super();
        this.panel = braneNixPanel;
    }

    @Override
    public void onItemsChanged(Collection collection) {
        ((BraneNixButtonPanel) this.panel.getLayer()).setFastFoldVisible(collection.contains(FastFoldType.FAST_FOLD));
        ((BraneNixButtonPanel) this.panel.getLayer()).setDorvaVikVisible(collection.contains(FastFoldType.VIEW_FOLD));
    }
}
