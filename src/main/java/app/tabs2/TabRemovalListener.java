/*
 * Removal listener for headers in the overflow combo: it drops the header from items and from the
 * combo, and moves all combo items back to the pane once the count fits.
 */
package app.tabs2;

class TabRemovalListener implements TabRemovedListener {

  final TabComboPanel owner;

  TabRemovalListener(TabComboPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onTabRemoved(TabHeader renderer) {
    // Nothing happens while the combo is empty.
    if (owner.combo.getItemCount() > 0) {
      owner.items.remove(renderer);
      owner.combo.removeItem(renderer);
      if (owner.items.size() <= owner.tabs.getMaxTabs()) {
        owner.moveTabsToCombo();
      }
    }
  }

}
