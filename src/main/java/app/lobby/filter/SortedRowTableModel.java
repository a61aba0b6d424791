/*
 * Table model that shows GameStrategy rows through one CellFormatter per column and keeps the rows
 * in the order given by a SortOrderHistory. Sorting by a column adds that column's comparator to
 * the history, re-sorts every row, and then notifies listeners that the data changed.
 */
package app.lobby.filter;

import app.game.model.GameStrategy;
import app.job.SortOrderHistory;
import app.swing.SortableTableModel;
import app.tablecolumns.CellFormatter;
import java.util.Comparator;
import java.util.Map;

public class SortedRowTableModel extends SortableTableModel {

    private CellFormatter[] columns;

    private SortOrderHistory sorter;

    public SortedRowTableModel(CellFormatter[] formatters, SortOrderHistory sorter,
                               Map comparators) {
        this.columns = formatters;
        this.sorter = sorter;
        this.comparators = comparators;
        sortRows();
    }

    @Override
    public void sortByColumn(int column) {
        sortColumn = column;
        // The comparators map is raw, so its keys must be boxed Integer column indexes; a column
        // without a comparator still re-sorts rows using the keys already in the history.
        Comparator comparator = (Comparator) comparators.get(column);
        if (comparator != null) {
            sorter.addSortKey(comparator);
        }
        sortRows();
        fireTableDataChanged();
    }

    @Override
    protected void sortRows() {
        // Skips sorting when rows are null or empty; the constructor's call depends on this guard.
        if (rows != null && rows.size() > 0) {
            sorter.applySorts(rows);
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        GameStrategy table = (GameStrategy) getRows().get(rowIndex);
        // A column index outside the formatter array gives an empty string instead of an
        // exception.
        if (colIndex >= 0 && colIndex < columns.length) {
            CellFormatter columnInfo = columns[colIndex];
            return columnInfo.format(table);

        }
        return "";
    }
}
