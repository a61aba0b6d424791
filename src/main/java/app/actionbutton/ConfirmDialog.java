/*
 * Layer at z-order 10 that joins the add-on button view to its visibility presenter. A button
 * press shows the table's timer and sets the presenter visible, and dispose unregisters the
 * presenter's listeners.
 */
package app.actionbutton;

import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import dialog.addon.AddonPanel;
import table.TableContext;

public class ConfirmDialog extends PanelLayer implements StringListener {
    private TableView dialog;

    public ConfirmDialog(AddonPanel model, TableContext context, TableView dialog) {
        super(false, ZORDER_10, context.getMessageFormatter());
        this.dialog = dialog;
        // The presenter registers its listeners in its constructor, so dispose must run to remove
        // them.
        setController(new ActionStatePresenter(this, context)); // register to events
        ActionButtonView buttonView = new ActionButtonView(this, context.getComponentFactory());
        setLayer(buttonView);
        buttonView.build(model, context.getAvatarSource().tableTemplate.ui.actionPanel.image);
    }

    @Override
    public void accept(String action) {
        dialog.showTimer();
        ((ActionStatePresenter) getController()).setVisible(true);
    }

    @Override
    public void dispose() {
        ((ActionStatePresenter) getController()).unregister();
    }
}
