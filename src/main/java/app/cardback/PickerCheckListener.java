/*
 * Re-applies the picker's enabled state whenever its checkbox changes, by calling refreshControls.
 */
package app.cardback;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PickerCheckListener implements ItemListener {

    final CardBackPicker picker;

    PickerCheckListener(CardBackPicker picker) {
        this.picker = picker;
    }

    public void itemStateChanged(ItemEvent e) {
        this.picker.refreshControls();
    }
}
