package app.popup;

import concurrent.noop.NoOpRunnable;

/**
 * The data of a message dialog: title, text, and one button with its caption and action.
 */
public class PopupMessage {
    private final String title;
    private final String text;
    private final Runnable action;
    private final String buttonCaption;

    public PopupMessage(String title, String text, Runnable action, String buttonCaption) {
        this.title = title;
        this.text = text;
        this.action = action;
        this.buttonCaption = buttonCaption;
    }

    /**
     * A button that only closes the dialog.
     */
    public PopupMessage(String title, String text, String buttonCaption) {
        this(title, text, NoOpRunnable.INSTANCE, buttonCaption);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Runnable getAction() {
        return action;
    }

    public String getButtonCaption() {
        return buttonCaption;
    }
}
