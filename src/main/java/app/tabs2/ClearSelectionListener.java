/*
 * Action listener that a TabChooser installs on itself. Each action event calls the callbacks'
 * onClear without reading the event or the chooser.
 */
package app.tabs2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards chooser actions to the tab callbacks.
 */
class ClearSelectionListener implements ActionListener {

  final TabCallbacks callbacks;
  final TabChooser chooser;

  ClearSelectionListener(TabChooser chooser, TabCallbacks callbacks) {
    this.chooser = chooser;
    this.callbacks = callbacks;
  }

  public void actionPerformed(ActionEvent e) {
    callbacks.onClear();
  }
}
