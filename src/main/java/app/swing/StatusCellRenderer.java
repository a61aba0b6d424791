package app.swing;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renders a lobby list's status cell, the code StatusColumn gives a table, as its icon: "U", a
 * table open in this client, the current icon; "*", a table the star players play at, the state
 * icon; any other code no icon.
 */
public class StatusCellRenderer extends BaseTableCellRenderer
{
  public StatusCellRenderer(ImageIconFactory icons)
  {
    super(icons);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    Component component = super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
    if ("U".equals(value))
      setIcon(icons.currentIcon());
    else if ("*".equals(value))
      setIcon(stateIcon(isSelected));
    return component;
  }
}
