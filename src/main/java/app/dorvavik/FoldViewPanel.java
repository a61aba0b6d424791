/*
 * Drives a FoldViewButtonPanel from the table's fold state. The view-fold button is enabled only
 * while the FoldState items contain VIEW_FOLD, checked both in notifyController and through a
 * FoldViewStateListener registered on the GameSessionController. A click that reaches accept sends
 * the fold request with the table's session id and hides the button panel. dispose removes the
 * state listener.
 */
package app.dorvavik;

import app.game2.FastFoldType;
import app.game2.FoldState;
import app.game2.GameSessionController;
import app.table.requests.TableActions;
import app.view.PanelLayer;
import app.view.StringListener;
import table.TableContext;

import java.util.Collection;

public class FoldViewPanel extends PanelLayer implements StringListener {
    private final TableActions foldHandler;
    private final TableContext context;
    private final FoldViewStateListener listener = new FoldViewStateListener(this);

    public FoldViewPanel(TableContext context, FoldViewButtonPanel buttonPanel, TableActions foldHandler) {
        super(context.getMessageFormatter());
        this.foldHandler = foldHandler;
        this.context = context;
        setLayer(buttonPanel);
        buttonPanel.setFoldListener(this);
        ((GameSessionController)this.context.getTable()).addListener(listener);
    }

    @Override
    public void notifyController() {
        super.notifyController();
        Collection collection = ((FoldState)context.getTable().getHandContext()).getItems();
        ((FoldViewButtonPanel)getLayer()).setButtonEnabled(collection.contains(FastFoldType.VIEW_FOLD));
    }

    @Override
    public void dispose() {
        super.dispose();
        ((GameSessionController)context.getTable()).removeListener(listener);
    }

    @Override
    public void accept(String content) {
        // Any other command still falls through to the hide below without sending anything.
        if ("VIEW_FOLD".equals(content)) {
            foldHandler.sendDorvaVik(context.getTable().getSessionId());
        }
        ((FoldViewButtonPanel)getLayer()).setVisible(false);
    }
}
