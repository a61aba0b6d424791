/*
 * Holds the state behind a note menu for one table: the classification, the note and the timestamp
 * given when the menu is shown. It hides itself when the rotation changes. It drops its listeners
 * when a hand event reports that the player moved to another table.
 */
package app.notes;

import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;
import note.Note;
import table.TableContext;
import tablemodel.SeatViewContext;

public class PlayerNoteModel extends SeatViewContext implements HandEventListener, RotationListener {

    /**
     * The presenter also uses this value as the position strategy and as the seat key.
     */
    private int classification;
    private Note note;
    private long timestamp;

    public PlayerNoteModel(TableContext table, EvreRioTracker evreRioTracker) {
        super(table, evreRioTracker);
        setHandModel(table.getService());
        register();
    }

    private void register() {
        // unregister removes these same listeners; it runs on a table move and when the presenter
        // is disposed.
        getHand().addTableListener(this);
        getSeatMapper().addListener(this);
    }

    public void unregister() {
        getHand().removeTableListener(this);
        getSeatMapper().removeListener(this);
    }


    /**
     * All three values are stored before setVisible and dismiss, so listeners already see
     * the new values.
     */
    public void show(int strategy, Note note, long timestamp) {
        classification = strategy;
        this.note = note;
        this.timestamp = timestamp;
        setVisible(true);
        dismiss();
    }

    public int getClassification() {
        return classification;
    }

    public void hide() {
        setVisible(false);
    }

    public Note getNote() {
        return note;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This only stores the note; no listener is called here.
     */
    public void setNote(Note note) {
        this.note = note;
    }

    @Override
    public void onHandEvent(HandEvent event) {
        if (HandEventType.PLAYER_MOVED_TABLE.equals(event.getType())) {
            unregister();
        }
    }

    @Override
    public void onRotationChanged() {
        setVisible(false);
    }


}
