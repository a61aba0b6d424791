package app.tabs2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Notifies the header's listener and closes the tab when the close
 * button is pressed.
 */
class CloseListener implements ActionListener {
  
  final ActionCallback tabAction;
  final TabHeader header;

  CloseListener(TabHeader header, ActionCallback tabAction) {
    this.header = header;
    this.tabAction = tabAction;
  }

  public void actionPerformed(ActionEvent e) {
    // The listener runs first, so the pane removes the header before the tab's own onClose; the
    // cast holds because only closable headers get this listener.
    if (header.listener != null) {
      header.listener.onTabRemoved(header);
    }

    ((CloseableTab) tabAction).onClose();
  }

}
