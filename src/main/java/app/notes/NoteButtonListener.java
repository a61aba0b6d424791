package app.notes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pressing the note button asks the presenter to edit the player's note.
 */
class NoteButtonListener extends MouseAdapter {

    final NoteMenuPanel menu;

    NoteButtonListener(NoteMenuPanel menu) {
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        menu.listener.accept("edit_note");
    }
}
