/*
 * On each selection change of the tab pane, runs the selected header's tab action and marks its
 * label as selected. Nothing happens when no tab is selected or the tab has no header.
 */
package app.tabs2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
  
  final TabPane tabPane;

  TabChangeListener(TabPane tabPane) {
    this.tabPane = tabPane;
  }

  public void stateChanged(ChangeEvent e) {
    int selected = tabPane.getSelectedIndex();

    if (selected > -1) {
      TabHeader tabHeader = (TabHeader) tabPane
          .getTabComponent(selected);

      // TabHeader already rejects a null action, so this test mostly guards against a tab without
      // a header.
      if (tabHeader != null && tabHeader.getTabAction() != null) {
        tabHeader.runAction();
        tabHeader.showSelected();
      }
    }
  }
}
