package ui.tabs;

/**
 * Told when another tab of a TabbedView is selected.
 */
public interface TabSelectionListener {
  void onTabChange(TabChange change);
}
