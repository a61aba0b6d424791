/*
 * Dialog presenter that offers a new round. notifyController shows the dialog only when the
 * session state is SITTING_IN and the table's fold state is dirty. A ValneNiaStateListener on the
 * GameSessionController shows or hides the dialog on dirty changes, and becoming busy hides it.
 * Any command reaching accept hides the dialog, and only ACTION_LEFT also sends a new-round
 * request. Listeners are registered at the end of construction, after the layer is set, and
 * removed in dispose.
 */
package app.valnenia;

import app.dialog2.DialogView;
import app.game2.GameSessionController;
import app.table.requests.TableActions;
import app.table2.TableBusyListener;
import app.table2.TableSession;
import app.view.PanelLayer;
import app.view.StringListener;
import poker.session.SessionState;
import table.TableContext;

public class ValneNiaPanel extends PanelLayer implements TableBusyListener, StringListener {
    private final ValneNiaStateListener listener = new ValneNiaStateListener(this);
    private final TableActions actionHandler;
    private final TableContext context;
    private final TableSession stateSource;

    public ValneNiaPanel(DialogView dialog, TableActions actionHandler, TableContext context, TableSession stateRegistry) {
        super(true, PanelLayer.ZORDER_10, context.getMessageFormatter());
        this.actionHandler = actionHandler;
        this.context = context;
        stateSource = stateRegistry;
        setLayer(dialog);
        dialog.bindPresenter(this);
        registerListeners();
    }

    @Override
    public void notifyController() {
        super.notifyController();
        // Example: SITTING_IN with a dirty fold state shows the dialog, and SITTING_IN with a
        // clean one hides it.
        GameSessionController table = (GameSessionController) context.getTable();
        // If the state is not SITTING_IN, the dialog is hidden without calling getFoldState, because
        // the ternary skips that branch.
        boolean sittingIn = stateSource.currentState().equals(SessionState.SITTING_IN);
        ((DialogView) getLayer()).setVisible(sittingIn ? table.getFoldState().isDirty() : false);
    }

    @Override
    public void dispose() {
        super.dispose();
        unregisterListeners();
    }

    private void registerListeners() {
        ((GameSessionController) context.getTable()).addListener(listener);
        stateSource.addBusyListener(this);
    }

    private void unregisterListeners() {
        ((GameSessionController) context.getTable()).removeListener(listener);
        stateSource.removeBusyListener(this);
    }

    @Override
    public boolean isShown() {
        // Reports the dialog's own visibility as this presenter's shown state.
        return ((DialogView) getLayer()).isVisible();
    }

    @Override
    public void accept(String actionCommand) {
        if (actionCommand.equals("ACTION_LEFT")) {
            actionHandler.sendNewRound(context.getTable().getSessionId());
        }
        ((DialogView) getLayer()).setVisible(false);
    }

    @Override
    public void onBusyChanged(boolean busy) {
        // Becoming not busy leaves visibility unchanged; only busy = true hides the dialog.
        if (busy) {
            ((DialogView) getLayer()).setVisible(false);
        }
    }
}
