package app.dialog2;

/**
 * What a message dialog shows and whether it is open.
 */
public class DialogModel {

    private final DialogView view;

    public DialogModel(DialogView view) {
        this.view = view;
    }

    public void setTitle(String title) {
        view.setTitle(title);
    }

    public void setMessage(String message) {
        view.setMessage(message);
    }

    public void open() {
        view.setVisible(true);
    }

    public void showDialog() {
        open();
    }

    public void closeDialog() {
        view.setVisible(false);
    }
}
