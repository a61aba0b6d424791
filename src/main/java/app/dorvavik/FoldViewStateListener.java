/*
 * Game listener that overrides only onItemsChanged. It enables the owning panel's view-fold button
 * exactly when the new item collection contains VIEW_FOLD.
 */
package app.dorvavik;

import app.game2.FastFoldType;
import app.game2.NullGameListener;

import java.util.Collection;

class FoldViewStateListener extends NullGameListener {
    final FoldViewPanel panel;

    FoldViewStateListener(FoldViewPanel foldViewPanel) {
        super();
        this.panel = foldViewPanel;
    }

    @Override
    public void onItemsChanged(Collection collection) {
        ((FoldViewButtonPanel) this.panel.getLayer()).setButtonEnabled(collection.contains(FastFoldType.VIEW_FOLD));
    }
}
