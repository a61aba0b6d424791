package popup.message;

import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;

import java.util.LinkedList;
import java.util.Queue;

import javax.swing.Timer;

/**
 * Shows a PopupView.
 * <p>
 * The controller maintains a queue of pending messages and shows them one at a time.
 */
public class PopupController extends PanelLayer implements StringListener {

    /**
     * Interval to wait for auto-hide.
     */
    private Timer autoHideTimer;

    /**
     * FIFO queue of PopupMessage objects waiting to be shown.
     */
    private Queue pending;

    /**
     * The currently-shown message window
     */
    private PopupMessage current;

    /**
     * Creates a new controller with the given view and formatter.
     */
    public PopupController(PopupView confirmPanel, MessageFormatter messageFormatter) {
        super(false, PanelLayer.ZORDER_30, messageFormatter);
        setLayer(confirmPanel);
        confirmPanel.addListener(this);
        setController(new PanelController());
        // The 5000 ms delay is replaced by each message that has its own timeout.
        autoHideTimer = new Timer(
                5000,
                new PopupTimeoutListener(this)
        );
        // Fires once per show rather than repeatedly.
        autoHideTimer.setRepeats(false);
        pending = new LinkedList();
    }

    public void enqueue(PopupMessage message) {
        // With assertions enabled this fails; otherwise the null message is ignored.
        if (message == null) {
            assert false : "Null messages not allowed";
            return;
        }
        pending.add(message);

        // If nothing is showing, the message just added is shown at once. Otherwise it waits until
        // hide2 advances the queue.
        if (!((PopupView) getLayer()).isVisible()) {
            this.dismiss();
        }
    }

    /**
     * Immediately hides the panel if it is modal.
     */
    public void dismissModal() {
        if (current != null && current.isModal()) {
            hide2();
        }
    }

    /**
     * Displays the next item in the pending queue.
     */
    @Override
    public void dismiss() {
        if (pending.isEmpty()) {
            assert false : "Can't reach here";
            return;
        }
        // Requires a non-empty queue; every caller checks this first.
        current = (PopupMessage) pending.poll();
        // Configure the confirm panel text
        String text = current.getText();
        ((PopupView) getLayer()).setMessageText(text);
        // Configure the close button
        boolean autoClose = current.isAutoClose();
        ((PopupView) getLayer()).setCloseVisible(autoClose);
        // Display buttons
        PopupAction[] actions = current.getButtons();
        ((PopupView) getLayer()).setButtons(actions);
        // Configure the confirm button
        PopupAction defaultAction = current.getDefaultAction();
        ((PopupView) getLayer()).setConfirmLabel(defaultAction.getText());
        // Without a timeout the old delay is left in place. That is harmless because show does not
        // start the timer in that case.
        if (current.hasTimeout()) {
            int timeout = current.getTimeout();
            autoHideTimer.setInitialDelay(timeout);
            autoHideTimer.setDelay(timeout);
        }
        show();
    }

    /**
     * Closes the panel for the close action, otherwise invokes the action associated with this
     * label
     */
    @Override
    public void accept(String action) {
        // Only the close command hides the panel. Other labels run the current message's matching
        // action, or a no-op, and leave it showing.
        if (action.equals(PopupView.ACTION_CLOSE)) {
            hide2();
        } else {
            current.findAction(action).run();
        }
    }

    /**
     * Shows the panel.
     */
    @Override
    public void show() {
        if (current.hasTimeout()) {
            autoHideTimer.restart();
        }
        ((PopupView) getLayer()).setVisible(true);
    }

    /**
     * Hides the panel and shows the next pending message, if any.
     */
    public void hide2() {
        ((PopupView) getLayer()).setVisible(false);
        // Stopping here keeps a leftover timer from hiding the next message early.
        if (autoHideTimer.isRunning()) {
            autoHideTimer.stop();
        }
        // Hiding chains to the next message; this is how the queue drains.
        if (!pending.isEmpty()) {
            this.dismiss();
        }
    }
}
