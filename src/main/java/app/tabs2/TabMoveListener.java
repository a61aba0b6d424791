/*
 * Removal listener for headers in the tab pane: after the base close handling, it also drops the
 * header from the panel's items.
 */
package app.tabs2;

class TabMoveListener extends TabCloseListener {

  final TabComboPanel owner;
  
  public TabMoveListener(TabComboPanel owner, TabPane tabPane) {
    super(tabPane);
    this.owner = owner;
  }

  @Override
  public void onTabRemoved(TabHeader renderer) {
    super.onTabRemoved(renderer);
    owner.items.remove(renderer);
  }

}
