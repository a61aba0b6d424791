package app.swing;

import java.util.Arrays;

/**
 * Table model whose rows are arrays of strings, one string a column (the lobby's levels and
 * players tabs).
 */
public class StringTableModel extends SortableTableModel<String[]>
{
  public void setData(String[][] data)
  {
    setRows(Arrays.asList(data));
  }

  public Object getValueAt(int row, int column)
  {
    return rows.get(row)[column];
  }
}
