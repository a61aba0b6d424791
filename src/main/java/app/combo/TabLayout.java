/*
 * Tabbed pane layout that runs the standard layout and then places each tab's header component
 * inside its tab rectangle, shifted past the left edge image. It is built with its TabPaneUI
 * because the basic layout is an inner class of that UI. It expects a TabPane whose tab components
 * are TabHeader instances.
 */
package app.combo;

import app.tabs2.TabHeader;
import app.tabs2.TabPane;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class TabLayout extends BasicTabbedPaneUI.TabbedPaneLayout {

  final TabPaneUI owner;

  TabLayout(TabPaneUI owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public void layoutContainer(Container parent) {
    super.layoutContainer(parent);
    TabPane pane = (TabPane)owner.getTabPane();

    // place each header inside its tab, past the left edge image
    for (int i = 0; i < owner.getTabPane().getTabCount(); i++) {
      Rectangle bounds = owner.getTabRect(i, new Rectangle());
      TabHeader renderer = (TabHeader) pane.getTabComponent(i);
      // E.g. a tab at x 100 with a 6px left image places its header at x 108, one pixel below the
      // tab's top; the header height loses 1px at the top and 1px at the bottom.
      renderer.setLocation(bounds.x + owner.images.normalLeftImage.getWidth(null)+2,
          bounds.y + 1);
      renderer.setSize(renderer.getAvailableWidth(), bounds.height - 2);
    }
  }

}
