/*
 * Shows the levels list as a three-column scrolling table sized to the skin's tab-content
 * rectangle. init builds the table and scroll pane over the model held in tableModel. setRows only
 * replaces that model's data, substituting one blank row when given null or an empty array.
 */
package app.lobby.levels;

import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.swing.StringTableModel;
import app.table.TableRegistry;
import app.tourinfo.TourInfoPane;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.AvatarSource;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JTable;

public class LevelsPanel extends ImagePanel
{
   private JTable table;
   private StringTableModel tableModel = new StringTableModel();


   public LevelsPanel(ComponentFactory componentFactory)
   {
      super(componentFactory, new DefaultButtonFactory());
   }


   public void init(final AvatarSource avatarSource, final TourInfoPane skin, final TableRegistry registry)
   {
      // The same rectangle sets this panel's bounds and is passed to the table and scroll-pane
      // factories, so all three share the skin geometry.
      final Rectangle rect = new Rectangle(skin.tabContent.getX(), skin.tabContent.getY(), skin.tabContent.size.width, skin.tabContent.size.height);
      setBounds(rect);

      setLayout(new BorderLayout());

      // Headers are matched to row cells by position, so rows given to setRows must hold level,
      // stakes and time in this order.
      String columnTitles[] = {
         getMessages().format(LocalizationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_LEVEL),
         getMessages().format(LocalizationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_STAKES),
         getMessages().format(LocalizationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_TIME)};

      table = getComponentFactory().buildTable(rect, avatarSource.uiLayout.tableList,
         columnTitles, LayoutConstants.SEPARATOR_OFFSETS, false, tableModel, avatarSource, registry);

      add(getComponentFactory().createScrollPaneWithCorner(rect, table,
         avatarSource.uiLayout.verticalScrollbar, avatarSource.uiLayout.tableList.headerButton),
         BorderLayout.CENTER);
   }

   public void setRows(String[][] rows)
   {
      if (rows == null || rows.length == 0)
      {
         clearRows();
      }
      else
      {
         tableModel.setData(rows);
      }
   }


   private void clearRows()
   {
      // Three empty cells, one per header column, leave a single blank line in the table.
      String rows[][] = {{"", "", ""}};

      tableModel.setData(rows);
   }
}
