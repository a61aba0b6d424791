package ui.tabs;

import app.tabs3.TabPanel;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the tab bar and the content panels of the tabs, using {@link TabComponentFactory} to
 * create the tab buttons.
 *
 */

public class TabContainer extends ImagePanel {

  private TabPanel tabBar;

  private TabComponentFactory tabFactory;

  public TabContainer(ComponentFactory context) {
    super(context, new DefaultButtonFactory());

    tabBar = new TabPanel(context);

    tabFactory = new TabComponentFactory(context);
  }

  /**
   * Creates a tab button for each entry, adds the hidden content panels and the tab bar, then
   * moves this panel to {@code absolute} keeping its computed size.
   */
  public void layoutTabs(Collection tabSkinEntries, Point absolute) {
    List tabs = new ArrayList<>();
    Collection tabPanels = new ArrayList<>();

    for (Iterator iterator = tabSkinEntries.iterator(); iterator.hasNext();) {
      TabEntry entry = (TabEntry) iterator.next();

      Component tab =
          tabFactory.createTab(entry.getSkin(),
              entry.getAction());

      tabs.add(tab);

      TabContent content = entry.getContent();

      tabPanels.add(content.getComponent());

      // All content starts hidden. A tab's content is shown only through its activation.
      content.getComponent().setVisible(false);
    }

    setOpaque(false);

    // Content panels are added before the tab bar.
    addComponents(tabPanels);

    tabBar.addTabs(tabs);

    add(tabBar);

    Rectangle oldBounds = getBounds2();
    // Only the position changes. Width and height stay as computed.
    setBounds(new Rectangle(absolute.x, absolute.y, oldBounds.width, oldBounds.height));
  }

  private void addComponents(Collection tabPanels) {
    for (Iterator iterator = tabPanels.iterator(); iterator.hasNext();) {
      Component component = (Component) iterator.next();
      add(component);
    }
  }

  /**
   * Delegates to the tab bar's selected action, which TabbedView runs to select a tab.
   */
  Runnable getNavigationAction() {
    return tabBar.getSelectedAction();
  }

}
