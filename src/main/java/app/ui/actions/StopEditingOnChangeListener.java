/*
 * Table model listener that, on any model change, asks an active cell editor to stop and save its
 * value, so no edit stays open while the model's data changes.
 */
package app.ui.actions;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class StopEditingOnChangeListener implements TableModelListener {

    final JTable table;
    final ComponentFactory owner;

    StopEditingOnChangeListener(ComponentFactory owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
    }

}
