/*
 * Pairs a button label with the Runnable it triggers; PopupMessage.findAction matches a clicked
 * label against getText to choose the action.
 */
package popup.message;

public class PopupAction {

    private final String text;
    private final java.lang.Runnable action;

    public PopupAction(String text, Runnable action) {
        this.text = text;
        this.action = action;
    }

    public String getText() {
        return text;
    }

    public java.lang.Runnable getAction() {
        return action;
    }

}
