/*
 * Shows a dialog layer only while the table can start a new hand. When the dialog is answered, it
 * reports the table id and monetary type to the handler and hides the dialog. Visibility is
 * recomputed when the client connects and whenever any seat changes state. The listeners for these
 * events are added in notifyController and removed in dispose.
 */
package app.table.dialog;

import app.job.SessionId;
import credits.MonetaryType;
import app.view.PanelLayer;
import app.view.StringListener;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import seating.SeatId;
import app.table.Table;
import poker.game.GameTableListener;
import table.TableContext;

public class ConnectedDialogPanel extends PanelLayer implements SeatEventListener,
        ClientStatusListener, StringListener {

    private TableContext game;
    private GameTableListener dialogHandler;

    public ConnectedDialogPanel(SeatLayout sl, TableContext game, GameTableListener gtl) {
        super(false, PanelLayer.ZORDER_10, game.getMessageFormatter());
        this.dialogHandler = gtl;
        this.game = game;
        // The view is laid out from the seat layout and installed as this panel's layer, which the
        // other methods cast back to DialogView.
        DialogView cd = new DialogView(this, game.getComponentFactory());
        cd.applyLayout(sl);
        setLayer(cd);
    }

    @Override
    public void notifyController() {
        super.notifyController();
        registerListeners();
        // Sets the visibility immediately instead of waiting for the first event after
        // registration.
        updateVisibility();
    }

    @Override
    public void dispose() {
        super.dispose();
        unregisterListeners();
    }

    @Override
    public boolean isShown() {
        DialogView cd = (DialogView) getLayer();
        return cd.isVisible();
    }

    @Override
    public void accept(String l) {
        SessionId id = game.getTableId();
        MonetaryType mt = game.getMonetaryType();
        dialogHandler.onTableUpdated(id, mt);
        ((DialogView) getLayer()).setVisible(false);

    }

    @Override
    public void onClientStatus(ClientEvent evt) {
        if (ClientStatusType.CONNECTED.equals(evt.getType())) {
            updateVisibility();
        }
    }

    @Override
    public void onSeatEvent(SeatEvent evt) {
        if (SeatEventType.SEAT_STATE_CHANGED.equals(evt.getType())) {
            updateVisibility();
        }
    }

    private void registerListeners() {
        Table t = game.getTable();
        t.getHandContext().addListener(this);
        // Registers on every seat id from SeatId.all(), so a state change at any seat, not just
        // the client's, rechecks visibility.
        for (SeatId i : SeatId.all()) {
            t.getSeat(i).addSeatEventListener(this);
        }

    }

    private void unregisterListeners() {
        Table t = game.getTable();
        // Removal mirrors registration seat by seat, so no seat keeps this panel after dispose.
        t.getHandContext().removeListener(this);
        for (SeatId i : SeatId.all()) {
            t.getSeat(i).removeSeatEventListener(this);
        }
    }

    private void updateVisibility() {
        boolean v = game.getTable().canStartNewHand();
        ((DialogView) getLayer()).setVisible(v);
    }
}
