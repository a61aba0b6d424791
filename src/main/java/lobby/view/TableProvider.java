/*
 * Creates the JTable that RaldaTroPanel builds once in createCellRenderer.
 */
package lobby.view;

import javax.swing.JTable;

public abstract interface TableProvider
{
  public abstract JTable createTable();
}
