/*
 * Renders table cells through FlagCellRenderer, and for one chosen column it also sets the label's
 * icon and wraps the label with createRendererComponent. Both use the string read from the table
 * model at that column. Every other column returns the parent's label unchanged.
 */
package app.swing;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.notes.task.Config;
import tagset.TagSet;

public class ColumnCellRenderer extends FlagCellRenderer {

	/**
	 * Index matched against the renderer's col argument, and also used as the model column when
	 * the cell string is read.
	 */
	private final int column;
	
	public ColumnCellRenderer(
		JButton hiddenStarButton,
		TagSet tagSet, int column, Config config, ImageIconFactory factory
	) {
		super(hiddenStarButton, tagSet, config, factory);
		this.column = column;
	}

	public Component getTableCellRendererComponent(
		JTable table, Object value,
		boolean isSelected, boolean hasFocus,
		int row, int col
	) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		if (col == column) {
			// The cast requires this column's model value to be a String or null; any other type
			// throws ClassCastException.
			String r = (String) table.getModel().getValueAt(row, column);
			label.setIcon(iconFor(r, isSelected));
			return createRendererComponent(r, label, table, isSelected, row);
		}
		
		return label;
	}

}
