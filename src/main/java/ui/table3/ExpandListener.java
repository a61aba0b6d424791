/*
 * Button action that calls minimize on the Foldable held by the given TablePanel, which attaches
 * it to its collapse button.
 */
package ui.table3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandListener implements ActionListener {

  final TablePanel tablePanel;

  ExpandListener(TablePanel tablePanel) {
    this.tablePanel = tablePanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    tablePanel.listener.minimize();
  }
}
