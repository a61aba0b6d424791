/*
 * On any property change it receives, asks the ComboListener to persist the given
 * TableResizeController; the event's contents are ignored.
 */
package ui.table3;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import persistence.ComboListener;

class SizeChangeListener implements PropertyChangeListener {

  final ComboListener callback;

  final TableResizeController controller;

  SizeChangeListener(TableResizeController controller, ComboListener callback) {
    this.controller = controller;
    this.callback = callback;
  }

  @Override
  public void propertyChange(final PropertyChangeEvent evt) {

    callback.persist(controller);
  }

}
