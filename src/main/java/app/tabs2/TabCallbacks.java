/*
 * Callbacks held by a TabChooser, whose action events call onClear.
 */
package app.tabs2;

public interface TabCallbacks {

  void onClear();

  void onSelect();
}
