package app.popup;

/**
 * The data of a dialog with a choice: title, (HTML) text, and a yes and a no button, each with its
 * caption and action.
 */
public class OptionDialog {
    private final String title;
    private final String text;
    private final String yesCaption;
    private final Runnable yesAction;
    private final String noCaption;
    private final Runnable noAction;

    public OptionDialog(String title, String text, String yesCaption, Runnable yesAction,
            String noCaption, Runnable noAction) {
        this.title = title;
        this.text = text;
        this.yesCaption = yesCaption;
        this.yesAction = yesAction;
        this.noCaption = noCaption;
        this.noAction = noAction;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getYesCaption() {
        return yesCaption;
    }

    public Runnable getYesAction() {
        return yesAction;
    }

    public String getNoCaption() {
        return noCaption;
    }

    public Runnable getNoAction() {
        return noAction;
    }
}
