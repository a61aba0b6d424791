/*
 * Tab action that can also be closed. TabHeader shows a close button only for these.
 */
package app.tabs2;

public interface CloseableTab extends ActionCallback {

  void onClose();
}
