/*
 * Ends a SoundGate's suppression when its timer fires by writing the package-private suppressed
 * field directly.
 */
package sound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerResetListener implements ActionListener {
    final SoundGate gate;

    TimerResetListener(SoundGate gate) {
        this.gate = gate;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.gate.suppressed = false;
    }
}
