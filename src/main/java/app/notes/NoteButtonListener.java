package app.notes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pressing the note button closes the menu and saves the tag chosen, in the order the pointer
 * leaving the menu sends them, then asks the presenter to edit the player's note.
 */
class NoteButtonListener extends MouseAdapter {

    final NoteMenuPanel menu;

    NoteButtonListener(NoteMenuPanel menu) {
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        menu.listener.accept("close_menu");
        menu.listener.accept("save_notes");
        menu.listener.accept("edit_note");
    }
}
