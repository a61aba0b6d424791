/*
 * Places a TableView in a panel layer at ZORDER_10 and makes that view visible when notified; the
 * cast assumes the layer is a TableView.
 */
package app.layout3;

import app.messages.MessageFormatter;
import app.view.PanelLayer;

public class TableWindow extends PanelLayer {

    public TableWindow(MessageFormatter messages, TableView tableView) {
        super(false, PanelLayer.ZORDER_10, messages, tableView);
    }

    @Override
    public void notifyController() {
        TableView tableView = ((TableView) getLayer());
        tableView.setVisible(true);
    }
}
