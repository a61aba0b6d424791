/*
 * A state listener that can also be told to save the note being edited.
 */
package ui.playernote;

import app.view.StateListener;

public interface NoteMenuView extends StateListener {
    void saveNote();
}
