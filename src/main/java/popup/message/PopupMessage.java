package popup.message;

import concurrent.noop.NoOpRunnable;

import java.util.Arrays;

/**
 * A simple popup message to display in a confirmation window.
 * <p>
 * The PopupMessage class provides a builder-style builder interface for programmers.
 */
public class PopupMessage {

    private final String text;
    private int timeoutMillis;
    private boolean modal;
    private PopupAction[] buttons;
    private PopupAction defaultAction;
    private boolean autoClose;

    /**
     * Constructs a new instance with the given text.
     */
    public PopupMessage(String text) {
        // Defaults: 5000 ms timeout, not modal, no extra buttons, a no-op default action,
        // autoClose true.
        this.text = text;
        timeoutMillis = 5_000;
        modal = false;
        buttons = new PopupAction[0];
        // Never null, since setDefaultAction also always builds a new PopupAction.
        defaultAction = new PopupAction("", NoOpRunnable.INSTANCE);
        autoClose = true;
    }


    public String getText() {
        return text;
    }

    /**
     * Specifies automatically dismiss after the given timeout
     *
     * @param timeoutMillis Milliseconds before timing out
     * @return This instance
     */
    public PopupMessage setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /**
     * Disables the timeout.
     */
    public PopupMessage withoutTimeout() {
        // hasTimeout treats any value of 0 or less as "no timeout", so setTimeout(0) disables it
        // too.
        timeoutMillis = -1;
        return this;
    }

    public int getTimeout() {
        return timeoutMillis;
    }


    public boolean hasTimeout() {
        return timeoutMillis > 0;
    }

    /**
     * Adds a set of buttons to display at the bottom of the shown panel.
     */
    public PopupMessage setButtons(PopupAction... entries) {
        // Keeps the array it is given. When the caller passes an array, later changes to that
        // array show through here.
        buttons = entries;
        return this;
    }


    public PopupAction[] getButtons() {
        return buttons;
    }

    /**
     * Marks the message as modal; a modal message can be dismissed through the controller.
     */
    public PopupMessage setModal(boolean b) {
        modal = b;
        return this;
    }

    public boolean isModal() {
        return modal;
    }

    /**
     * Sets the text and action of the OK button
     */
    public PopupMessage setDefaultAction(String text, Runnable action) {
        defaultAction = new PopupAction(text, action);
        return this;
    }

    /**
     * The default action of the OK button
     */
    public PopupAction getDefaultAction() {
        return defaultAction;
    }

    /**
     * Set true to show the close button of the popup
     */
    public PopupMessage setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public boolean isAutoClose() {
        return autoClose;
    }


    /**
     * Convenience method for searching the buttons of this message
     */
    public Runnable findAction(String actionLabel) {
        // A null label yields a no-op instead of throwing.
        if (actionLabel == null) {
            return NoOpRunnable.INSTANCE;
        }
        // The default action is checked first. A button sharing its label is never reached, and
        // among duplicate buttons the first wins.
        if (actionLabel.equals(defaultAction.getText())) {
            return defaultAction.getAction();
        }
        for (PopupAction button : buttons) {
            if (actionLabel.equals(button.getText())) {
                return button.getAction();
            }
        }
        return NoOpRunnable.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PopupMessage that = (PopupMessage) o;

        if (autoClose != that.autoClose) {
            return false;
        }
        if (modal != that.modal) {
            return false;
        }
        if (timeoutMillis != that.timeoutMillis) {
            return false;
        }
        // Compares element by element with PopupAction.equals. PopupAction does not override it,
        // so this is identity.
        if (!Arrays.equals(buttons, that.buttons)) {
            return false;
        }
        if (defaultAction != null ?
                !defaultAction.equals(that.defaultAction) : that.defaultAction != null) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal messages have equal hashes.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + timeoutMillis;
        result = 31 * result + (modal ? 1 : 0);
        result = 31 * result + (buttons != null ? Arrays.hashCode(buttons) : 0);
        result = 31 * result + (defaultAction != null ? defaultAction.hashCode() : 0);
        result = 31 * result + (autoClose ? 1 : 0);
        return result;
    }
}
