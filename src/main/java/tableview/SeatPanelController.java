/*
 * Connects HandSeatsController's seat-state calls to the SeatTableView's buttons and passes seat
 * clicks back to the game model. The constructor registers it as the controller's
 * SeatStateListener and as the view's string listener. A click arrives as a seat index string,
 * which accept defers to the event thread as a SeatClickTask.
 */
package tableview;

import app.view.PanelLayer;
import app.view.StringListener;
import poker.game.GameTableListener;
import table.TableContext;
import tablemodel.ViewSeatIndex;

import java.util.Collection;

import javax.swing.SwingUtilities;

public class SeatPanelController extends PanelLayer
        implements StringListener, SeatStateListener {

    final GameTableListener model;
    final TableContext table;

    public SeatPanelController(GameTableListener model, TableContext hand,
            SeatTableView seatView, HandSeatsController controller) {
        super(false, PanelLayer.ZORDER_10, hand.getMessageFormatter());
        this.model = model;
        this.table = hand;
        setController(controller);
        setLayer(seatView);
        controller.addListener(this);
        seatView.setListener(this);
    }

    public void notifyController() {
        super.notifyController();
        ((SeatTableView)getLayer()).setVisible(true);
    }

    /**
     * Detaches the controller from the table, its seats and the seat mapper.
     */
    public void dispose() {
        ((HandSeatsController)getController()).disposeListeners();
    }

    /**
     * hideActions, clearSeat and resetSeat all end up hiding the button; only showActions shows
     * it.
     */
    public void hideActions(ViewSeatIndex seat) {
        ((SeatTableView)getLayer()).concealSeat(seat.getIndex());
    }

    public void clearSeat(ViewSeatIndex seat) {
        ((SeatTableView)getLayer()).dismissSeat(seat.getIndex());
    }

    public void resetSeat(ViewSeatIndex seat) {
        ((SeatTableView)getLayer()).hideSeat(seat.getIndex());
    }

    public void showActions(ViewSeatIndex seat) {
        ((SeatTableView)getLayer()).showSeat(seat.getIndex());
    }

    /**
     * Handles the selected seat index on the event dispatch thread.
     */
    public void accept(String value) {
        // The view always sends String.valueOf of an array index, so parsing yields that index.
        Integer nInd = Integer.valueOf(value);
        // invokeLater runs the task later even when already on the event thread, so the click
        // handler returns first.
        SwingUtilities.invokeLater(new SeatClickTask(this, nInd));
    }

    /**
     * The view's highlighted collection is also what its wheel forwarder sends mouse-wheel events
     * to.
     */
    public void updateSeats(Collection seats) {
        ((SeatTableView)getLayer()).setHighlighted(seats);
    }

}
