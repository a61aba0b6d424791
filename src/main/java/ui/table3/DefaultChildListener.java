package ui.table3;

import app.view.VisibilityListener;

/**
 * Always reports visible and ignores update calls.
 */

class DefaultChildListener implements VisibilityListener {

  @Override
  public boolean isVisible() {
    // Always true, so a layer using this controller is never hidden by it.
    return true;
  }

  @Override
  public void onVisibilityChanged() {}

}
