/*
 * Renders cells whose text may begin with an icon header such as "[icons:a,*]". A "*" among the
 * names swaps in the selection-dependent state icon, and the text after "]" becomes the cell text.
 */
package app.swing;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

public class IconTableCellRenderer extends BaseTableCellRenderer
{

  public IconTableCellRenderer(ImageIconFactory im)
  {
    super(im);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    // Null or empty values keep the base renderer's output unchanged.
    if (value == null || value.toString().equals(""))
      return component;

    String code = value.toString();
    if(code.startsWith("[icons:") && code.indexOf("]") > -1)
    {
      List iconsNames = parseIconNames(code);
      if(hasWildcard(iconsNames))
      {
        setIcon(stateIcon(isSelected));
      }
      // "[icons:*]" has nothing after the bracket, so the text is cleared; "[icons:*]Bob" shows
      // "Bob".
      if(code.length() <= code.indexOf("]") + 1)
      {
        setText("");
      }
      else
      {
        setText(code.substring(code.indexOf("]") + 1, code.length()));
      }
    }
    return component;
  }

  private boolean hasWildcard(List items)
  {
    return items.contains("*");
  }

  private List parseIconNames(String code)
  {
    // 7 is the length of "[icons:", so "[icons:a,*]x" yields the names "a" and "*".
    String header = code.substring(7, code.indexOf("]"));
    ArrayList iconsNames = new ArrayList();
    Collections.addAll(iconsNames, header.split(","));
    return iconsNames;
  }
}
