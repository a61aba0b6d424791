/*
 * PanelLayer around the animated action overlay pane; it keeps a reference to its table view and
 * makes the pane visible when notified.
 */
package app.table5;

import app.swing.AnimatedOverlayPane;
import app.view.PanelLayer;
import app.messages.MessageFormatter;

class ActionPanelWindow extends PanelLayer {
    final AbstractTableView owner;

    ActionPanelWindow(AbstractTableView owner, boolean modal, Integer level,
            MessageFormatter bundle, AnimatedOverlayPane layer) {
        super(modal, level, bundle, layer);
        this.owner = owner;
    }

    @Override
    public void notifyController() {
        AnimatedOverlayPane layer = (AnimatedOverlayPane) getLayer();
        layer.setVisible(true);
    }
}
