/*
 * Shows cell text only in selected rows; unselected rows render an empty string.
 */
package lobby.cells;

import app.notes.task.Config;

import app.swing.ImageIconFactory;

import tagset.TagSet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;

public class HiddenTextCellRenderer extends ColoredCellRenderer  {

	public HiddenTextCellRenderer(Color normalColor, Color selectedColor,
		 JButton helpButton, TagSet tags, Config configFile, ImageIconFactory iconFactory) {
		super(normalColor, selectedColor, helpButton, tags, configFile, iconFactory);
	}
	@Override public Component getTableCellRendererComponent(JTable table,
		Object value, boolean selected, boolean focus, int row, int column) {
		if (selected) {
			return super.getTableCellRendererComponent(table, value, selected, focus, row, column);
		}
		// Only the text is blanked. Finished-row colours, the column 1 icon and its wrapper still
		// come from the model entry, not from the value.
		return super.getTableCellRendererComponent(table, "", selected, focus, row, column);
	}
}
