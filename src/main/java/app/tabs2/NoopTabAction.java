package app.tabs2;

/**
 * Action for tabs added through addNewTab; selecting such a tab runs nothing.
 */
class NoopTabAction implements ActionCallback {
  
  final TabPane tabPane;

  NoopTabAction(TabPane tabPane) {
    this.tabPane = tabPane;
  }

  public void onAction() {
    // do not select the new tab or call tab actions
  }
}
