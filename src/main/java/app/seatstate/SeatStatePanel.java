/*
 * Away dialog that also listens for busy changes on a TableSession and hides its DialogView on
 * each such change. The busy listener is added in the constructor and removed in dispose.
 */
package app.seatstate;

import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.table.seat2.AwayDialog;
import app.table2.TableBusyListener;
import app.table2.TableSession;
import app.table5.TableView;
import poker.game.GameTableListener;
import table.TableContext;

public class SeatStatePanel extends AwayDialog implements TableBusyListener {
    private final TableSession stateRegistry;

    public SeatStatePanel(SeatLayout seatLayout, GameTableListener player, TableContext tableSession, TableView bounds, TableSession sessionBean) {
        super(seatLayout, player, tableSession, bounds);
        stateRegistry = sessionBean;
        stateRegistry.addBusyListener(this);
    }

    /**
     * The busy flag is ignored: both true and false hide the dialog.
     */
    @Override
    public void onBusyChanged(boolean busy) {
        ((DialogView) getLayer()).setVisible(false);
    }

    @Override
    public void dispose() {
        super.dispose();
        stateRegistry.removeBusyListener(this);
    }
}
