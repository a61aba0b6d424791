package app.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import app.text.layout.FontStyle;

/**
 * Table whose rows take the colours and font of the row style, alternate rows those of the
 * alternate style where alternating is on, and selected rows the selection image behind the text.
 */
public class StyledTable extends JTable
{
  private final Image selectionImage;
  private boolean alternating;
  private Color rowColor;
  private Color alternateRowColor;
  private Color textColor;
  private Color alternateTextColor;
  private FontStyle rowFont;
  private FontStyle alternateRowFont;

  public StyledTable(Image selectionImage)
  {
    this.selectionImage = selectionImage;
    setOpaque(false);
    setShowGrid(false);
    setFillsViewportHeight(true);
  }

  /** Whether odd rows take the alternate style */
  public void setAlternatingRows(boolean alternating)
  {
    this.alternating = alternating;
  }

  /** @param selectedColor the colour of a selected row where there is no selection image */
  public void setRowStyle(Color background, Color selectedColor, Color textColor, FontStyle font)
  {
    this.rowColor = background;
    this.textColor = textColor;
    this.rowFont = font;
    setSelectionBackground(selectedColor);
  }

  public void setAlternateRowStyle(Color background, Color selectedColor, Color textColor, FontStyle font)
  {
    this.alternateRowColor = background;
    this.alternateTextColor = textColor;
    this.alternateRowFont = font;
  }

  public void setHeaderStyle(Color textColor, FontStyle font)
  {
    getTableHeader().setForeground(textColor);
    getTableHeader().setFont(font.getFont());
  }

  public Color getTextColor()
  {
    return textColor;
  }

  public FontStyle getFontStyle()
  {
    return rowFont;
  }

  public Font getRowFont(int row)
  {
    return isAlternate(row) ? alternateRowFont.getFont() : rowFont.getFont();
  }

  private boolean isAlternate(int row)
  {
    return alternating && row % 2 == 1 && alternateRowFont != null;
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
  {
    Component c = super.prepareRenderer(renderer, row, column);
    boolean selected = isRowSelected(row);
    boolean alternate = isAlternate(row);
    if (rowFont != null)
    {
      c.setFont(getRowFont(row));
      c.setForeground(alternate ? alternateTextColor : textColor);
    }
    if (!selected && rowColor != null)
      c.setBackground(alternate ? alternateRowColor : rowColor);
    // The selection image is painted behind the table, so a selected cell lets it show.
    if (c instanceof JComponent)
      ((JComponent) c).setOpaque(!(selected && selectionImage != null));
    return c;
  }

  protected void paintComponent(Graphics g)
  {
    if (selectionImage != null)
    {
      int[] selected = getSelectedRows();
      for (int i = 0; i < selected.length; i++)
      {
        Rectangle r = getCellRect(selected[i], 0, true);
        g.drawImage(selectionImage, 0, r.y, getWidth(), r.height, this);
      }
    }
    super.paintComponent(g);
  }
}
