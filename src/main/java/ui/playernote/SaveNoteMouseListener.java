/*
 * When the enabled save button is pressed, saves the note and then closes the note menu.
 */
package ui.playernote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SaveNoteMouseListener extends MouseAdapter {
    final PlayerNoteMenuPanel panel;

    SaveNoteMouseListener(PlayerNoteMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // A disabled button, as in read-only mode, sends nothing.
        if (panel.saveButton.isEnabled()) {
            panel.presenter.accept("save_note");
            panel.presenter.accept("close_menu");
        }
    }
}
