package app.table5;

import app.evrerio.EvreRioTracker;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.notes.NoteMenuPresenter;
import app.view.ContentAdder;
import app.view.PanelLayer;
import app.seatview.HandRevealListener;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import seating.SeatId;
import table.TableContext;
import tablemodel.ListTransform;
import tablemodel.ViewSeatIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Starts the play area of a table window: builds its parts with the component factory, puts them
 * on the window's layers, and keeps them for disposal with the view. When the table context moves
 * to another table, the parts let go of the old table and are built anew for the new one.
 */
public class TablePresenter implements HandRevealListener, table.TableListener {

    private final ScalableLayer layer;
    private final TableContext context;
    private final TableComponentFactory factory;
    private final TableCollectionSource collection;
    private final HiddenComponentStack stack;
    private final DelegatingListener playArea;
    private final List parts = new ArrayList();

    public TablePresenter(ScalableLayer layer, ContainerLayout container, TableContext context, ListTransform transform,
            EvreRioTracker rotationTracker, TableComponentFactory factory, TableCollectionSource collection) {
        this.layer = layer;
        this.context = context;
        this.factory = factory;
        this.collection = collection;
        this.playArea = new DelegatingListener(container);
        this.stack = new HiddenComponentStack(playArea, new ForwardingListener(layer));
        context.addListener(this);
    }

    /**
     * Puts the seats, the cards and the pot overlay on the table, then the notes menu of the seats
     * over them.
     */
    public void start() {
        show(factory.createSeatView(this), playArea);
        show(factory.createCardView(), playArea);
        show(factory.createOverlay(), playArea);
        show(factory.createPlayerView(this), factory.getModalLayer());
    }

    private void show(PanelLayer part, ContentAdder adder) {
        stack.show(part, adder);
        part.notifyController();
        collection.getDisposables().add(part);
        parts.add(part);
    }

    public void onBeforeTableChange() {
        TableListener.onEdt(new Runnable() {
            public void run() {
                for (Iterator it = parts.iterator(); it.hasNext();) {
                    PanelLayer part = (PanelLayer) it.next();
                    part.dispose();
                    stack.hide(part);
                }
                parts.clear();
            }
        });
    }

    public void onAfterTableChange() {
        TableListener.onEdt(new Runnable() {
            public void run() {
                start();
            }
        });
    }

    public void onTableRemoved() {
        context.removeListener(this);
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
