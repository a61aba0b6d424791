package app.table.panel;

import app.messages.MessageFormatter;
import app.view.PanelLayer;

public class TablePanelDialog extends PanelLayer {

    public TablePanelDialog(MessageFormatter formatter, TablePanel panel) {
        super(false, DEFAULT_LAYER, formatter);
        setController(panel);
    }

    /**
     * Assumes the layer set in the constructor is a TablePanel; resetting only stops its
     * animation.
     */
    @Override
    public void resetPanel() {
        ((TablePanel) getLayer()).resetPanel();
    }
}
