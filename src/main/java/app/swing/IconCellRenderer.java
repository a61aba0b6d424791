/*
 * Renders player table cells through FlagCellRenderer. In column 1 it looks up the row's Player in
 * the SortableTableModel and sets the label's icon and wrapper from the player's nickname. Other
 * columns keep the parent's label.
 */
package app.swing;

import java.awt.Component;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.notes.task.Config;
import app.table.Player;
import tagset.TagSet;

public class IconCellRenderer extends FlagCellRenderer {

	public IconCellRenderer(JButton hiddenStarButton, TagSet tagSet, Config config, ImageIconFactory factory) {
		super(hiddenStarButton, tagSet, config, factory);
	}

	@SuppressWarnings("unchecked")
	public Component getTableCellRendererComponent(
		JTable table, Object value,
		boolean isSelected, boolean hasFocus,
		int row, int column)
	{
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Unchecked cast: the table's model must be a SortableTableModel of Player, or a
		// ClassCastException follows.
		SortableTableModel<Player> model = (SortableTableModel<Player>) table.getModel();
		List<Player> list = model.getRows();
		// Fetched before the column check, so list.get(row) runs for every cell and row must be in
		// range of getRows(), whose order must match the rows the table asks for.
		Player r = list.get(row);
		if (column == 1) {
			label.setIcon(iconFor(r.getNickname(), isSelected));
			return createRendererComponent(r.getNickname(), label, table, isSelected, row);
		}

		return label;
	}

}
