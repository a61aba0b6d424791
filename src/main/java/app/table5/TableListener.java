package app.table5;

import table.TableListenerAdapter;

/**
 * Told by the table context of its table: when the table goes, the view shows its table-closed
 * dialog.
 */
class TableListener extends TableListenerAdapter {
    final AbstractTableView view;

    TableListener(AbstractTableView view) {
        this.view = view;
    }

    @Override
    public void onTableRemoved() {
        view.clearTable();
    }
}
