package app.swing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import app.notes.task.Config;

/**
 * Table model over a list of rows of type T, kept sorted by the comparator of the sort column. Subclasses
 * give each cell's value.
 */
public abstract class SortableTableModel<T> extends AbstractTableModel
{
  protected List<T> rows = new ArrayList<T>();
  /** Comparators keyed by Integer column index */
  protected Map comparators = new HashMap();
  protected int sortColumn = -1;
  /** The notes of the players the rows show, where the rows are players */
  protected final Config notes;
  private String[] columnNames = new String[0];
  /** Integer indices of the columns whose clicks reach a cell editor */
  private final Set editableColumns = new HashSet();
  /** The columns holding the note button and the link button, -1 for none */
  protected int noteColumn = -1;
  protected int buttonColumn = -1;

  public SortableTableModel()
  {
    this(null);
  }

  public SortableTableModel(Config notes)
  {
    this.notes = notes;
  }

  public List<T> getRows()
  {
    return rows;
  }

  public void setRows(List<T> rows)
  {
    this.rows = new ArrayList<T>(rows);
    sortRows();
    fireTableDataChanged();
  }

  public void setColumnNames(String[] columnNames)
  {
    this.columnNames = columnNames;
    fireTableStructureChanged();
  }

  public void setComparator(int column, Comparator comparator)
  {
    comparators.put(column, comparator);
  }

  public void sortByColumn(int column)
  {
    sortColumn = column;
    sortRows();
    fireTableDataChanged();
  }

  /** Sorts the rows by the sort column's comparator; without one the order stays */
  protected void sortRows()
  {
    Comparator comparator = (Comparator) comparators.get(sortColumn);
    if (comparator != null)
      Collections.sort(rows, comparator);
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public String getColumnName(int column)
  {
    return columnNames[column];
  }

  public void setColumnEditable(int column)
  {
    editableColumns.add(column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return editableColumns.contains(column);
  }

  public void setNoteColumn(int column)
  {
    noteColumn = column;
  }

  public void setButtonColumn(int column)
  {
    buttonColumn = column;
  }
}
