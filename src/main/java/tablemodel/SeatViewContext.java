/*
 * Panel controller that holds the table context and seat mapper for subclasses such as
 * HandSeatsController, and turns SeatIds into ViewSeatIndex values and back.
 */
package tablemodel;

import app.evrerio.EvreRioTracker;
import app.table.Table;
import app.table.TableRegistry;
import app.view.PanelController;
import app.view.StateListener;
import seating.SeatId;
import table.TableContext;

/**
 * Converts between table SeatIds and rotated view indices through the EvreRioTracker.
 */
public class SeatViewContext extends PanelController {

    private TableContext table;
    private TableRegistry handModel;
    private EvreRioTracker seatMapper;

    public SeatViewContext(TableContext hand, EvreRioTracker seatMapper) {
        // No StateListener is handed to PanelController in this form.
        this(hand, seatMapper, null);
    }

    public SeatViewContext(TableContext hand, EvreRioTracker seatMapper, StateListener listener) {
        super(listener, hand.getMessageFormatter());
        this.table = hand;
        this.seatMapper = seatMapper;
    }

    public void setHandModel(TableRegistry handModel) {
        this.handModel = handModel;
    }

    public TableContext getTable() {
        return table;
    }

    public Table getHand() {
        return table.getTable();
    }

    protected EvreRioTracker getSeatMapper() {
        return seatMapper;
    }

    /**
     * SeatId.DEFAULT keeps its own index without going through the mapper; every other seat takes
     * the index of its rotated seat.
     */
    public ViewSeatIndex convertSeat(SeatId seat) {
        if( seat == SeatId.DEFAULT ) {
            return new ViewSeatIndex(seat.getIndex());
        }
        return new ViewSeatIndex(seatMapper.rotateSeat(seat).getIndex());        
    }

    /**
     * The opposite direction: a view index, such as a clicked button's array position, is
     * unrotated into the table's SeatId.
     */
    public SeatId getSeat(int index) {
        return seatMapper.unrotateSeatIndex(index);
    }

}
