package idle.timeout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs on each countdown tick. It holds no state other than its owner.
 */
class IdleTickListener implements ActionListener {

    final IdleController owner;

    IdleTickListener(IdleController owner) {
        this.owner = owner;
    }

    /**
     * Updates the text.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Set the text - time passed - time allowed
        owner.refreshText();
    }
}
