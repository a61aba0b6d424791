/*
 * Tracks the note menu's lifecycle as a three-state machine. open activates at once when the note
 * is already loaded; otherwise it asks the note store to load it and waits. While waiting, a
 * loaded-note event for the same player activates the menu, and an unavailability event closes it.
 * Each change to active or waiting shows the menu and calls dismiss, which the menu presenter uses
 * to refresh the panel. The player name is held in noteText while open and reset to empty on
 * close.
 */
package ui.playernote;

import app.notes.task.Config;
import app.notes.task.NoteEvent;
import app.notes.task.NoteEventType;
import app.notes.task.NoteListener;
import app.view.PanelController;
import notemodel.PlayerNote;

public class PlayerNotePresenter extends PanelController implements NoteListener {
    private final Config noteService;
    private NoteState state = NoteState.INACTIVE;
    private String noteText;

    public PlayerNotePresenter(Config model) {
        noteService = model;
        noteText = "";
        this.noteService.addListener(this);
    }
    
    /**
     * Only an active menu saves before closing. A menu still waiting for data closes without
     * saving. The listener must be a NoteMenuView.
     */
    public void onNoteEdited() {
        NoteMenuView menu = (NoteMenuView) getListener();
        
        if (isVisible()) {
            if (state.equals(NoteState.WAITING_FOR_DATA)) {
                close();
            } else if (state.equals(NoteState.ACTIVE)) {
                menu.saveNote();
                close();
            }
        }
    }

    public void open(String noteText) {
        // Ignored unless the presenter is closed, so the first name stays until close is called.
        if (!state.equals(NoteState.INACTIVE)) {
            return;
        }
        this.noteText = noteText;
        
        if (hasLoadedNote()) {
            activate();
        } else {
            requestData();
        }
    }
    
    private boolean hasLoadedNote() {
        return noteService.getNote(noteText).isLoaded();
    }
    
    public boolean isActive() {
        return state.equals(NoteState.ACTIVE);
    }

    private void activate() {
        state = NoteState.ACTIVE;
        
        setVisible(true);
        dismiss();
    }
    
    private void requestData() {
        // The state is set before dismiss so the refreshed panel is read-only. loadNote runs last,
        // so a load event fired during the call still finds WAITING_FOR_DATA.
        state = NoteState.WAITING_FOR_DATA;
        
        setVisible(true);
        dismiss();
        
        noteService.loadNote(noteText);
    }
    
    public void close() {
        state = NoteState.INACTIVE;
        noteText = "";
        
        setVisible(false);
    }

    public String getNoteText() {
        return noteText;
    }

    public String getNoteValue() {
        if (state.equals(NoteState.ACTIVE)) {
            return ((PlayerNote) noteService.getNote(noteText)).getText();
        }
        
        return "";
    }
   
    @Override
    public void onNoteEvent(NoteEvent u) {
        if (state.equals(NoteState.WAITING_FOR_DATA)) {
            if (isMatchingUpdate(u)) {
                activate();
            } else if (u.getType() == NoteEventType.PLAYER_NOTES_UNAVAILABLE) {
                close();
            }
        }
    }
    
    private boolean isMatchingUpdate(NoteEvent u) {
        // Only a loaded note for the same player name counts. Updates for other players leave the
        // menu waiting.
        return u.getType() == NoteEventType.PLAYER_NOTE_CHANGED && u.getNote().getPlayerName().equals(noteText) && u.getNote().isLoaded();
    }
    
    /**
     * Detaches from the note store. After this, no note events reach this presenter.
     */
    public void requestNote() {
        noteService.removeListener(this);
    }
}
