/*
 * Removes a closed header's tab from the pane. If that tab was selected, it reselects the content
 * saved at the last selection change, then clears that record.
 */
package app.tabs2;

public class TabCloseListener implements TabRemovedListener {

  private TabPane tabPane;

  public TabCloseListener(TabPane tabPane) {
    this.tabPane = tabPane;
  }

  public void onTabRemoved(TabHeader tabHeader) {

    int index = tabPane.indexOfHeader(tabHeader);
    int selectedIndex = tabPane.getSelectedIndex();

    if (index != -1) {
      tabPane.removeTabAt(index);
    }

    // An unknown header gives index -1, so this branch then runs only when nothing was selected.
    if (selectedIndex == index) {
      tabPane.restoreSelection();
      tabPane.selectedContent = null;
    }
  }

}
