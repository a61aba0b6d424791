package app.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import skin.parse.ButtonEdgeSkin;
import skin.parse.TextSkin;

/**
 * Renders table header cells: the background image stretched over the cell, the column name in
 * the header text's colour and font on top.
 */
public class SkinnedHeaderRenderer extends JLabel implements TableCellRenderer
{
  private final Image background;
  private final Image sortedBackground;
  private Image current;

  /**
   * @param background the image of a header cell
   * @param sortedBackground the image of the header cell of the column the table is sorted by
   * @param button the header button skin, whose insets pad the text
   * @param text the header text skin
   */
  public SkinnedHeaderRenderer(Image background, Image sortedBackground, ButtonEdgeSkin button, TextSkin text)
  {
    this.background = background;
    this.sortedBackground = sortedBackground;
    setForeground(text.color);
    setFont(text.fontInfo.font);
    setHorizontalAlignment(SwingConstants.CENTER);
    if (button.insets != null)
      setBorder(javax.swing.BorderFactory.createEmptyBorder(button.insets.top, button.insets.left,
          button.insets.bottom, button.insets.right));
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                                                 int row, int column)
  {
    setText(value == null ? "" : value.toString());
    current = isSortColumn(table, column) ? sortedBackground : background;
    return this;
  }

  private static boolean isSortColumn(JTable table, int column)
  {
    return table != null && table.getModel() instanceof SortableTableModel
        && ((SortableTableModel) table.getModel()).sortColumn == table.convertColumnIndexToModel(column);
  }

  protected void paintComponent(Graphics g)
  {
    if (current != null)
      g.drawImage(current, 0, 0, getWidth(), getHeight(), this);
    super.paintComponent(g);
  }
}
