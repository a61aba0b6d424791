package app.view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Watches the non-modal panels of a HiddenComponentStack: when one is hidden while no modal panel
 * waits in the queue, the owner closes.
 */
class HiddenStackListener extends ComponentAdapter {
    private final HiddenComponentStack stack;

    HiddenStackListener(HiddenComponentStack stack) {
        this.stack = stack;
    }

    public void componentHidden(ComponentEvent e) {
        if (stack.hiddenStack.isEmpty() && stack.owner != null) {
            stack.owner.close();
        }
    }
}
