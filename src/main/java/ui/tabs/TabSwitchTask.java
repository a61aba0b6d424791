/*
 * Runnable bound to one tab content and its TabbedView that performs a switch. It activates the
 * target, deactivates the prior selection, reports the change to the view, then records the target
 * as selected.
 */
package ui.tabs;

/**
 * Switches a {@link TabbedView} to the target {@link TabContent}.
 */

class TabSwitchTask implements Runnable {

  private TabContent target;

  private TabbedView view;

  public TabSwitchTask(TabContent target, TabbedView view) {
    this.target = target;
    this.view = view;
  }

  @Override
  public void run() {
    TabContent previous = view.getSelectedTab();

    // Reselecting the current tab does nothing, so activate and deactivate are not called again.
    if (previous == target) {
      return;
    }

    target.activate();

    TabChange tabChange;

    if (previous != null) {
      previous.deactivate();

      tabChange = new TabChange(previous, target);
    } else {
      // With no earlier selection, the change carries no previous tab.
      tabChange = new TabChange(target);
    }

    view.notifySelection(tabChange);

    view.setSelectedTab(target);
  }

}
