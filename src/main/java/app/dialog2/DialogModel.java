/*
 * Keeps the DialogView a message dialog draws into and hands the listener to its PanelController
 * base. The text setters write straight to the view, while open, showDialog and closeDialog switch
 * visibility through the inherited setVisible.
 */
package app.dialog2;

import app.view.PanelController;
import app.view.StateListener;

/**
 * What a message dialog shows and whether it is open.
 */
public class DialogModel extends PanelController {

    private final DialogView view;

    public DialogModel(DialogView view, StateListener listener) {
        super(listener);
        this.view = view;
    }

    public void setTitle(String title) {
        view.setTitle(title);
    }

    public void setMessage(String message) {
        view.setMessage(message);
    }

    public void open() {
        setVisible(true);
    }

    /**
     * Same effect as open; both lead to setVisible(true).
     */
    public void showDialog() {
        open();
    }

    public void closeDialog() {
        setVisible(false);
    }
}
