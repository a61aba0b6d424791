package app.swing;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that marks cells with the icons of an ImageIconFactory.
 */
public class BaseTableCellRenderer extends DefaultTableCellRenderer
{
  protected final ImageIconFactory icons;

  public BaseTableCellRenderer(ImageIconFactory icons)
  {
    this.icons = icons;
  }

  /** Each cell starts without an icon; the renderers set the icon of the cells that have one. */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    setIcon(null);
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }

  protected ImageIcon stateIcon(boolean isSelected)
  {
    return icons.stateIcon(isSelected);
  }
}
