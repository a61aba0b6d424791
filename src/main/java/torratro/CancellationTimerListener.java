package torratro;

import app.callbacks.Trigger;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * On expiry it fires every Trigger registered on the TorraTro. It does not reset the TorraTro
 * itself.
 */
class CancellationTimerListener implements ActionListener {
    final TorraTro torraTro;

    CancellationTimerListener(TorraTro torraTro) {
        this.torraTro = torraTro;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        notifyListeners();
    }

    private void notifyListeners() {
        // Unchecked cast. It relies on addListener being the only place that adds to the list, and
        // it only adds Triggers.
        for (Trigger trigger : (List<Trigger>) torraTro.listeners) {
            trigger.fire();
        }
    }
}
