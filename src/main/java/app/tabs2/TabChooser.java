/*
 * Combo box that calls the tab callbacks' onClear on each action and treats index -1 as having no
 * selection. clearSelection sets that index.
 */
package app.tabs2;

import ui.combo.ComboBoxBase;
import ui.combo.ComboBoxSpec;

public class TabChooser extends ComboBoxBase {

  TabChooser(ComboBoxSpec conf, TabCallbacks callbacks) {
    super(conf);
    addActionListener(new ClearSelectionListener(this, callbacks));
  }

  public void clearSelection() {
    setSelectedIndex(-1);
  }

  public boolean hasSelection() {
    return getSelectedIndex() != -1;
  }
}
