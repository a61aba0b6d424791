package app.swing;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import app.table.TableRegistry;

/**
 * Renders lobby table cells as text over the row colours the StyledTable gives them.
 */
public class RegistryCellRenderer extends DefaultTableCellRenderer
{
  private final TableRegistry registry;

  /**
   * @param registry the player's tables; the lobby rows are rendered for it
   */
  public RegistryCellRenderer(TableRegistry registry)
  {
    this.registry = registry;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                                                 int row, int column)
  {
    // No focus border: the selection image marks the row.
    return super.getTableCellRendererComponent(table, value, selected, false, row, column);
  }
}
