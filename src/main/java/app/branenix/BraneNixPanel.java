/*
 * Shows or hides the fast-fold and view-fold buttons from the items in the table's FoldState hand
 * context, and turns button clicks into fold requests. The constructor subscribes the panel to the
 * button panel's commands and subscribes a BraneNixStateListener to the GameSessionController.
 * accept sends the matching request through TableActions and then hides the button panel, and
 * dispose removes the state listener. The casts require the table to be a GameSessionController
 * and its hand context a FoldState.
 */
package app.branenix;

import app.autoaction.AutoActionPanel;
import app.game2.FastFoldType;
import app.game2.FoldState;
import app.game2.GameSessionController;
import app.table.requests.TableActions;
import app.view.StringListener;
import poker.game.GameTableListener;
import table.TableContext;

import java.util.Collection;

public class BraneNixPanel extends AutoActionPanel implements StringListener {
    private final TableActions foldHandler;
    private final TableContext context;
    /**
     * Built during field initialization and holding this panel. The same instance is added in the
     * constructor and removed in dispose.
     */
    private final BraneNixStateListener listener = new BraneNixStateListener(this);

    public BraneNixPanel(TableActions foldHandler, GameTableListener eventProcessor, TableContext context, BraneNixButtonPanel buttonPanel) {
        super(eventProcessor, context, buttonPanel);
        this.foldHandler = foldHandler;
        this.context = context;
        buttonPanel.setFoldListener(this);
        ((GameSessionController)this.context.getTable()).addListener(listener);
    }

    @Override
    public void notifyController() {
        super.notifyController();
        // This applies the same checks as BraneNixStateListener.onItemsChanged, on every
        // controller refresh.
        Collection collection = ((FoldState)context.getTable().getHandContext()).getItems();
        ((BraneNixButtonPanel)getLayer()).setFastFoldVisible(collection.contains(FastFoldType.FAST_FOLD));
        ((BraneNixButtonPanel)getLayer()).setDorvaVikVisible(collection.contains(FastFoldType.VIEW_FOLD));
    }

    @Override
    public void dispose() {
        super.dispose();
        ((GameSessionController)context.getTable()).removeListener(listener);
    }

    @Override
    public void accept(String content) {
        // These strings are the action commands set in BraneNixButtonPanel. Any other command
        // sends nothing, yet the panel is still hidden.
        if("FAST_FOLD".equals(content)) {
            // The session id is read from the table at click time, not stored.
            foldHandler.sendFastFold(context.getTable().getSessionId());
        }
        else if ("VIEW_FOLD".equals(content)) {
            foldHandler.sendDorvaVik(context.getTable().getSessionId());
        }
        ((BraneNixButtonPanel)getLayer()).setVisible(false);
    }
}
