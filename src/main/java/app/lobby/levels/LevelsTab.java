/*
 * Connects a TableDataSource to a LevelsPanel inside a tab. The constructor builds the panel and
 * registers this tab as listener of the source's panel controller. activate and deactivate flip
 * the source's active flag, and the resulting dismiss() lands here, where the panel is refilled
 * from getRows() and shown or hidden according to isVisible().
 */
package app.lobby.levels;

import app.table.TableRegistry;
import app.tourinfo.TourInfoPane;
import app.ui.actions.ComponentFactory;
import ui.tabs.TabContent;
import app.view.PanelLayer;
import app.view.StateListener;
import skin.AvatarSource;

import java.awt.Component;

public class LevelsTab extends PanelLayer implements StateListener, TabContent
{
   private LevelsPanel levelsPanel;
   private TableDataSource dataSource;


   public LevelsTab(final TourInfoPane skin, final AvatarSource avatarSource,
                    final TableDataSource source, final TableRegistry registry,
                    final ComponentFactory componentFactory)
   {
      super(componentFactory.getContext());
      levelsPanel = new LevelsPanel(componentFactory);
      levelsPanel.init(avatarSource, skin, registry);
      dataSource = source;
      setController(dataSource.getPanel());
      dataSource.getPanel().setListener(this);
   }


   @Override
   public void dismiss()
   {
      // Rows are loaded even when the source reports hidden, so the table is already filled when
      // it becomes visible.
      levelsPanel.setRows(dataSource.getRows());
      levelsPanel.setVisible(dataSource.getPanel().isVisible());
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
      return levelsPanel.getContainer();
   }
}
