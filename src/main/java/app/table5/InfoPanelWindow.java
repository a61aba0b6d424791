/*
 * PanelLayer around a toggle button panel; it keeps a reference to its table view and makes the
 * panel visible when notified.
 */
package app.table5;

import app.messages.MessageFormatter;
import app.table.buttons.ToggleButtonPanel;
import app.view.PanelLayer;

class InfoPanelWindow extends PanelLayer {
    final AbstractTableView owner;

    InfoPanelWindow(AbstractTableView owner, boolean modal, Integer level,
        MessageFormatter bundle, ToggleButtonPanel layer)
    {
        super(modal, level, bundle, layer);
        this.owner = owner;
    }

    @Override
    public void notifyController()
    {
        ToggleButtonPanel layer = (ToggleButtonPanel)getLayer();
        layer.setVisible(true);
    }
}
