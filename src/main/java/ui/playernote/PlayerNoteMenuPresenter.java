/*
 * Connects the note menu panel to the note presenter and the note store. It registers itself as
 * the presenter's listener and as the panel's presenter. dismiss refreshes the panel from the
 * presenter's current state, and saving stores the panel's text under the open player's name.
 */
package ui.playernote;

import app.notes.task.Config;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.view.StringListener;

public class PlayerNoteMenuPresenter extends PanelLayer implements StringListener, NoteMenuView {
    private Config noteService;

    public PlayerNoteMenuPresenter(Config model, PlayerNoteMenuPanel panel, ComponentFactory f, PlayerNotePresenter listener) {
        super(false, PanelLayer.ZORDER_10, f.getContext());
        
        this.noteService = model;
        
        setController(listener);
        listener.setListener(this);
        
        setLayer(panel);
        panel.setPresenter(this);
    }
    
    @Override
    public void dismiss() {
        PlayerNotePresenter c = (PlayerNotePresenter) getController();
        PlayerNoteMenuPanel p = (PlayerNoteMenuPanel) getLayer();
        
        // While the presenter is still waiting for data, the panel is read-only. getNoteValue
        // returns an empty string in that state, and the loading animation is shown.
        boolean isEditable = c.isActive();
        
        p.setEditable(isEditable);
        p.setNameText(c.getNoteText());
        p.setNoteText(c.getNoteValue());
        
        if (isEditable) {
            p.hideChart();
            p.focusNoteArea();
        } else {
            p.showChart();
        }
    }
    
    @Override
    public void accept(String id) {
        // The two ids are checked separately. The save button sends save_note before close_menu,
        // so the text is stored while the player name is still set; close clears it.
        if (id.equals("close_menu")) {
            ((PlayerNotePresenter) getController()).close();
        }
        
        if (id.equals("save_note")) {
            submitNote();
        }
    }
    
    @Override
    public void saveNote() {
        submitNote();
    }

    private void submitNote() {
        PlayerNotePresenter c = (PlayerNotePresenter) getController();
        PlayerNoteMenuPanel p = (PlayerNoteMenuPanel) getLayer();
        
        String name = c.getNoteText();
        String value = p.getNoteText();
        
        noteService.saveNote(name, value);
    }
}
