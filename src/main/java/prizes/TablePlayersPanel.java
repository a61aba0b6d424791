package prizes;

import app.lobby.levels.TableDataSource;
import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.swing.StringTableModel;
import app.table.TableRegistry;
import app.tourinfo.TourInfoPane;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.PanelLayer;
import app.view.StateListener;
import skin.AvatarSource;
import ui.tabs.TabContent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * The Prizes tab of a tournament lobby: a table of paid positions and their prizes, filled from a
 * TableDataSource the way LevelsTab fills the levels. The source's panel calls back into dismiss()
 * to refresh.
 */
public class TablePlayersPanel extends PanelLayer implements StateListener, TabContent
{
   private final ImagePanel panel;
   private final StringTableModel model = new StringTableModel();
   private final TableDataSource dataSource;

   public TablePlayersPanel(TourInfoPane skin, AvatarSource avatarSource, TableDataSource source,
                            TableRegistry registry, ComponentFactory componentFactory)
   {
      super(componentFactory.getContext());
      Rectangle rect = new Rectangle(skin.tabContent.getX(), skin.tabContent.getY(), skin.tabContent.size.width, skin.tabContent.size.height);
      panel = new ImagePanel(componentFactory, new DefaultButtonFactory());
      panel.setBounds(rect);
      panel.setLayout(new BorderLayout());
      String columnTitles[] = {
         formatMessage(LocalizationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_POSITION),
         formatMessage(LocalizationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE)};
      JTable table = componentFactory.buildTable(rect, avatarSource.uiLayout.tableList,
         columnTitles, LayoutConstants.SEPARATOR_OFFSETS, false, model, avatarSource, registry);
      panel.add(componentFactory.createScrollPaneWithCorner(rect, table,
         avatarSource.uiLayout.verticalScrollbar, avatarSource.uiLayout.tableList.headerButton),
         BorderLayout.CENTER);
      dataSource = source;
      setController(dataSource.getPanel());
      // Registered last, because dismiss() needs the table and the source.
      dataSource.getPanel().setListener(this);
   }

   /**
    * Rows are rebuilt on every refresh; no prizes show as one blank row.
    */
   @Override
   public void dismiss()
   {
      String[][] rows = dataSource.getRows();
      if (rows == null || rows.length == 0)
      {
         rows = new String[][] {{"", ""}};
      }
      model.setData(rows);
      panel.setVisible(dataSource.getPanel().isVisible());
   }

   @Override
   public void activate()
   {
      dataSource.setActive(true);
   }

   @Override
   public void deactivate()
   {
      dataSource.setActive(false);
   }

   @Override
   public Component getComponent()
   {
      return panel.getContainer();
   }
}
