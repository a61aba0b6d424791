package app.table5;

import app.evrerio.EvreRioTracker;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.notes.NoteMenuPresenter;
import app.notes.PlayerNoteModel;
import app.table.Player;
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
import ui.playernote.PlayerNotePresenter;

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
    private NoteMenuPresenter notesMenu;
    /**
     * The note editor of each view seat.
     */
    private final PanelLayer[] noteEditors = new PanelLayer[10];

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
     * Puts the notes menu and the note editors of the seats on the table, then the seats, the cards,
     * the dealer button and the pot overlay under them (a part put on earlier lies above the later
     * ones).
     */
    public void start() {
        showNotes();
        show(factory.createSeatView(this), playArea);
        show(factory.createCardView(), playArea);
        show(factory.createDealerButton(), playArea);
        show(factory.createOverlay(), playArea);
    }

    /**
     * The notes menu and the note editors of the seats, hidden until a seat asks for them.
     */
    void showNotes() {
        notesMenu = factory.createPlayerView(this);
        show(notesMenu, playArea);
        for (int seat = 0; seat < noteEditors.length; seat++) {
            noteEditors[seat] = factory.createNoteEditor(seat);
            show(noteEditors[seat], playArea);
        }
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
                    collection.getDisposables().remove(part);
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
     * A seat's plate was pressed: the notes menu (the player's tag, the play time and the note
     * button) opens at the seat.
     */
    public void showCardGroup(ViewSeatIndex viewSeat, SeatId seatId) {
        Player player = context.getTable().getSeat(seatId).getPlayer();
        ((PlayerNoteModel) notesMenu.getController()).show(viewSeat.getIndex(),
                context.getSettings().getNote(player.getNickname()), player.getLastSeenTime());
    }

    /**
     * The note of a seat's player is to be edited: the seat's note editor opens with it.
     */
    public void hideCardGroup(ViewSeatIndex viewSeat, SeatId seatId) {
        ((PlayerNotePresenter) noteEditors[viewSeat.getIndex()].getController())
                .open(context.getTable().getSeat(seatId).getPlayer().getNickname());
    }
}
