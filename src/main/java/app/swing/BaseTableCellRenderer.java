package app.swing;

import javax.swing.ImageIcon;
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

  protected ImageIcon stateIcon(boolean isSelected)
  {
    return icons.stateIcon(isSelected);
  }
}
