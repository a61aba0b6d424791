/*
 * Layer that turns a map from button skins to tab contents into a TabContainer of tab buttons.
 * Each button carries a TabSwitchTask bound to this view. The tasks read and update the selected
 * tab stored here and report each switch through notifySelection. The full constructor adds a
 * TabVisibilityController that ties visibility to login and lobby state. The short one has no
 * controller and runs the tab bar's selected action immediately. setActive(true) runs that action
 * again.
 */
package ui.tabs;

import app.table.LobbySelection;
import app.ui.actions.ComponentFactory;
import app.view.PanelController;
import app.view.PanelLayer;
import java.awt.Container;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.login.LoginManager;
import skin.parse.ButtonEdgeSkin;

public class TabbedView extends PanelLayer {

  private TabContainer container;

  private PanelController visibilityController;

  private TabContent selectedTab;

  private TabSelectionListener selectionListener;

  @SuppressWarnings("unused")
  private List tabs = new ArrayList<>();

  public TabbedView(Map tabContentMap, LobbySelection tabController, Set allowedLobbies,
      Set allowedViews, Point tabAreaPosition, LoginManager loginManager, ComponentFactory context) {
    super(context.getContext());

    container = new TabContainer(context);

    visibilityController =
        new TabVisibilityController(tabController, allowedLobbies, allowedViews, loginManager);
    // The controller is wired both ways: it is this layer's controller and has this layer as its
    // listener.
    setController(visibilityController);

    visibilityController.setListener(this);

    setLayer(container);

    Collection entries = createTabs(tabContentMap);
    container.layoutTabs(entries, tabAreaPosition);
  }

  public TabbedView(Map tabContentMap, Point tabAreaPosition, ComponentFactory context) {
    super(context.getContext());

    container = new TabContainer(context);
    setLayer(container);

    Collection entries = createTabs(tabContentMap);
    container.layoutTabs(entries, tabAreaPosition);

    Runnable navigate = container.getNavigationAction();
    // Runs the tab bar's selected navigation action at once, the same way setActive(true) does.
    navigate.run();
  }

  public void setSelectionListener(TabSelectionListener selectionListener) {
    // Checked only when assertions are enabled; otherwise a second call replaces the listener.
    assert this.selectionListener == null : " cannot set tab selection listener twice";
    this.selectionListener = selectionListener;
  }

  @Override
  public void setActive(final boolean visible) {
    super.setActive(visible);

    // Deactivating runs nothing; only activation re-runs the selected navigation action.
    if (visible) {
      Runnable navigate = container.getNavigationAction();
      navigate.run();
    }
  }

  public TabContent getSelectedTab() {
    return selectedTab;
  }

  /**
   * Package-private so that TabSwitchTask, not outside callers, records the selection.
   */
  void setSelectedTab(TabContent selectedTab) {
    this.selectedTab = selectedTab;
  }

  void notifySelection(TabChange tabChange) {
    // Without a listener, switches still happen but are not reported.
    if (selectionListener != null) {
      selectionListener.onTabChange(tabChange);
    }
  }

  public Container getContainer() {
    return container;
  }

  private Collection createTabs(Map tabContentMap) {
    // A list keeps the map's iteration order, so tab buttons follow the supplied order.
    Collection entries = new ArrayList<>();

    Iterator iterator = tabContentMap.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry next = (Map.Entry) iterator.next();

      // Keys are cast to ButtonEdgeSkin and values to TabContent, so a map holding other types
      // throws ClassCastException here. The same content is both the task's target and the entry's
      // content.
      entries.add(new TabEntry(new TabSwitchTask((TabContent) next.getValue(), this),
          (ButtonEdgeSkin) next.getKey(), (TabContent) next.getValue()));

      tabs.add(next.getValue());
    }
    return entries;
  }
}
