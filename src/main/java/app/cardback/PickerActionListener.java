/*
 * Turns a grid button click into a selection by parsing the button's action command, which holds
 * its list index, and passing it to selectCard.
 */
package app.cardback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickerActionListener implements ActionListener {

    final CardBackPicker picker;

    PickerActionListener(CardBackPicker picker) {
        this.picker = picker;
    }

    public void actionPerformed(ActionEvent e) {
        this.picker
                .selectCard(Integer.valueOf(e.getActionCommand()).intValue());
    }
}
