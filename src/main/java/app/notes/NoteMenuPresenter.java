/*
 * Connects the note menu panel to the player-note model. Panel clicks arrive in accept as key
 * strings and become model updates, saves or an edit request. dismiss pushes the model's
 * classification, note and timestamp back into the panel. The constructor makes this presenter the
 * listener of both the panel and the model.
 */
package app.notes;

import app.messages.MessageFormatter;
import app.notes.task.Config;
import app.seatview.HandRevealListener;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;
import clock.Clock;
import clock.Instant;
import clock.TimeInterval;
import seating.SeatId;
import note.Note;

public class NoteMenuPresenter extends PanelLayer implements StateListener, StringListener {

    private final HandRevealListener menuService;
    private Config noteStore;
    private final Clock tableInfo;

    public NoteMenuPresenter(HandRevealListener menuService, Config noteStore, NoteMenuPanel categoryPanel, MessageFormatter messageFormatter, PlayerNoteModel menuModel, Clock tableInfo) {
        super(false, PanelLayer.ZORDER_10, messageFormatter);
        this.menuService = menuService;
        this.noteStore = noteStore;
        this.tableInfo = tableInfo;
        setLayer(categoryPanel);
        categoryPanel.setListener(this); // panel to notify
        setController(menuModel);
        menuModel.setListener(this); // controller to notify
    }

    @Override
    public void notifyController() {
        ((NoteMenuPanel) getLayer()).getContainer().setVisible(false);
    }

    /**
     * The model's classification doubles as the position strategy, so it must be a key that the
     * factory put in the placement map.
     */
    @Override
    public void dismiss() {
        ((NoteMenuPanel) getLayer()).setPosition(((PlayerNoteModel) getController()).getClassification());
        ((NoteMenuPanel) getLayer()).selectClassification(((PlayerNoteModel) getController()).getNote());
        // Play time runs from the timestamp stored in the model up to the clock's current millis.
        Instant begin = new Instant(((PlayerNoteModel) getController()).getTimestamp());
        Instant end = new Instant(this.tableInfo.millis());
        TimeInterval timeInterval = new TimeInterval(begin, end);
        ((NoteMenuPanel) getLayer()).updatePlayTime(timeInterval);
    }

    @Override
    public void accept(String s) {
        // The checks are independent ifs, but any key string matches at most one of them; a null s
        // throws at the first equals.
        if (s.equals("close_menu")) {
            ((PlayerNoteModel) getController()).setVisible(false);
        }
        if (s.equals("selected_classification_0")) {
            selectClassification(0);
        }
        if (s.equals("selected_classification_1")) {
            selectClassification(1);
        }
        if (s.equals("selected_classification_2")) {
            selectClassification(2);
        }
        if (s.equals("selected_classification_3")) {
            selectClassification(3);
        }
        if (s.equals("selected_classification_4")) {
            selectClassification(4);
        }
        if (s.equals("selected_classification_5")) {
            selectClassification(5);
        }
        // 6 lies outside 0 to 5, so NoteMenuPanel.selectClassification treats it as no choice and
        // selects the hidden button.
        if (s.equals("no_classification_selection")) {
            selectClassification(6);
        }
        if (s.equals("edit_note")) {
            editNote();
        }
        if (s.equals("save_notes")) {
            saveNote();
        }
    }

    private void editNote() {
        int classification = ((PlayerNoteModel) getController()).getClassification();
        SeatId seat = ((PlayerNoteModel) getController()).getSeat(classification);
        // The seat found from the classification is passed to hideCardGroup twice: once converted
        // by the model and once as it is.
        menuService.hideCardGroup(((PlayerNoteModel) getController()).convertSeat(seat), seat);
    }

    private void saveNote() {
        Note note = ((PlayerNoteModel) getController()).getNote();
        String id = note.getPlayerId();
        // Stores the classification currently on the note under the player's id, so choices made
        // through accept are only saved here.
        int strategy = note.getClassification();
        noteStore.saveClassification(id, strategy);
    }


    /**
     * Replaces the model's note with the one that withClassification returns; nothing is saved
     * until save_notes arrives.
     */
    private void selectClassification(int index) {
        ((PlayerNoteModel) getController()).setNote(((PlayerNoteModel) getController()).getNote().withClassification(index));
    }

    @Override
    public void dispose() {
        ((PlayerNoteModel) getController()).unregister();
    }


}
