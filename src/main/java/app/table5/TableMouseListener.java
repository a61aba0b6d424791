package app.table5;

import java.awt.event.MouseAdapter;

/**
 * Mouse listener attached to the action panel overlay.
 */
class TableMouseListener extends MouseAdapter {
    /**
     * Overrides no method, so every mouse event keeps MouseAdapter's empty handling.
     */
    final AbstractTableView owner;

    TableMouseListener(AbstractTableView owner) {
        this.owner = owner;
    }
}
