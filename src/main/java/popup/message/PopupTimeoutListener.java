package popup.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupTimeoutListener implements ActionListener {
    final PopupController owner;

    PopupTimeoutListener(PopupController owner) {
        this.owner = owner;
    }

    /**
     * Closes the panel, if the user hasn't closed it yet.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Fires once per shown message with a timeout, then hides it and advances the queue.
        owner.hide2();
    }
}
