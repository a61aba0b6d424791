/*
 * Swing timer action that forwards each tick to AddonDialog.onTick, which updates or hides the
 * countdown gauge.
 */
package app.addon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PollTimerListener implements ActionListener {
    final AddonDialog dialog;

    PollTimerListener(AddonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onTick();
    }
}
