/*
 * Handles presses on a note cell's button by ending the table edit and sending the shown player
 * name to the presenter listener.
 */
package ui.playernote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NotePressListener implements ActionListener {
    final NoteCellEditor editor;

    NotePressListener(NoteCellEditor editor) {
        this.editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        editor.fireEditingStopped();
        
        String name = editor.noteRenderer.getText();
        
        if (name != null) {
            // The name is appended to a fixed prefix; for example, Ann is sent as
            // player_note_pressed_Ann.
            editor.presenterListener.accept("player_note_pressed_" + name);
        }
    }
}
