package app.table5;

import app.evrerio.EvreRioTracker;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.notes.NoteMenuPresenter;
import app.seatview.HandRevealListener;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import seating.SeatId;
import table.TableContext;
import tablemodel.ListTransform;
import tablemodel.ViewSeatIndex;

/**
 * Starts the play area of a table window: builds its parts with the component factory, puts them
 * on the window's layers, and keeps them for disposal with the view.
 */
public class TablePresenter implements HandRevealListener {

    private final ScalableLayer layer;
    private final TableContext context;
    private final TableComponentFactory factory;
    private final TableCollectionSource collection;
    private final HiddenComponentStack stack;

    public TablePresenter(ScalableLayer layer, ContainerLayout container, TableContext context, ListTransform transform,
            EvreRioTracker rotationTracker, TableComponentFactory factory, TableCollectionSource collection) {
        this.layer = layer;
        this.context = context;
        this.factory = factory;
        this.collection = collection;
        this.stack = new HiddenComponentStack(new DelegatingListener(container), new ForwardingListener(layer));
    }

    public void start() {
        NoteMenuPresenter notes = factory.createPlayerView(this);
        stack.show(notes, factory.getModalLayer());
        notes.notifyController();
        collection.getDisposables().add(notes);
    }

    /**
     * The notes menu of a seat closed: the seat's views are drawn anew.
     */
    public void showCardGroup(ViewSeatIndex viewSeat, SeatId seatId) {
        context.getTable().getSeat(seatId).notifyEvent(app.events2.SeatEventType.SEAT_PLAYER_CHANGED);
    }

    /**
     * The notes menu opened over a seat: the seat's views are drawn anew under it.
     */
    public void hideCardGroup(ViewSeatIndex viewSeat, SeatId seatId) {
        context.getTable().getSeat(seatId).notifyEvent(app.events2.SeatEventType.SEAT_PLAYER_CHANGED);
    }
}
