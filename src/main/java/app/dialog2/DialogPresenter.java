package app.dialog2;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.view.StringListener;

/**
 * A modal message dialog of the table with one OK button, which closes it.
 */
public class DialogPresenter extends PanelLayer implements StringListener {

    private final DialogModel model;

    public DialogPresenter(ComponentFactory factory, MessageFormatter messages, SeatLayout layout) {
        super(true, ZORDER_MODAL, messages);
        DialogView view = new DialogView(this, factory);
        view.applyLayout(layout);
        view.setLeftButtonText(messages.format(LocalizationKey.DIALOG_OK_CAPTION));
        view.setLeftButtonVisible(true);
        view.setRightButtonVisible(false);
        setLayer(view);
        // Every modal layer of the table's stack needs a controller: the stack asks each one
        // whether it is visible when another modal shows.
        model = new DialogModel(view, this);
        setController(model);
    }

    public DialogModel getModel() {
        return model;
    }

    public void accept(String actionId) {
        model.closeDialog();
    }
}
