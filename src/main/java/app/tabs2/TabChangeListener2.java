/*
 * Change listener on the tab pane. When a pane tab becomes selected while the overflow combo is
 * visible and holds a selected header, it hides that header's content component, which onClear had
 * shown.
 */
package app.tabs2;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener2 implements ChangeListener {

  final TabComboPanel owner;

  TabChangeListener2(TabComboPanel owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent event) {
    if (owner.tabs.getSelectedIndex() > -1 && owner.combo.isVisible()) {
      if (owner.combo.getItemCount() > 0 && owner.combo.hasSelection()) {
        TabHeader renderer = (TabHeader) owner.combo.getSelectedItem();
        if (renderer != null) {
          Component comp = renderer.getContent();
          comp.setVisible(false);
        }
      }
    }
  }

}
