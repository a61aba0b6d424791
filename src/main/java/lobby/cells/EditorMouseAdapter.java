/*
 * Cancels the button editor's editing whenever the mouse leaves its button, after the default exit
 * handling.
 */
package lobby.cells;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorMouseAdapter extends MouseAdapter {
	final ButtonCellEditor editor;

	EditorMouseAdapter(ButtonCellEditor editor) {
		this.editor = editor;
	}

	@Override public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
		this.editor.cancelCellEditing();
	}
}
