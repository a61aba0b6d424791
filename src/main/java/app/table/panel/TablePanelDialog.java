/*
 * Layer at ZORDER_10 holding a TablePanel. Its dispose only stops that panel's chip animation.
 */
package app.table.panel;

import app.messages.MessageFormatter;
import app.view.PanelLayer;

public class TablePanelDialog extends PanelLayer {

    public TablePanelDialog(MessageFormatter formatter, TablePanel panel) {
        super(false, ZORDER_10, formatter);
        setLayer(panel);
    }

    @Override
    public void dispose() {
        ((TablePanel) getLayer()).resetPanel();
    }
}
