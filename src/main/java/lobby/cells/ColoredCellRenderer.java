/*
 * Renders player-list cells through FlagCellRenderer, then recolours rows whose participant has
 * finished: normalColor when unselected, selectedColor when selected. Other rows keep the
 * inherited colours.
 */
package lobby.cells;

import app.notes.task.Config;

import app.swing.FlagCellRenderer;

import app.swing.ImageIconFactory;

import app.swing.StyledTable;

import app.table.RankedParticipant;

import lobby.playerslist.PlayersTableModel;

import tagset.TagSet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

public class ColoredCellRenderer extends FlagCellRenderer {
	private Color normalColor;
	private Color selectedColor;

	public ColoredCellRenderer(Color normalColor, Color selectedColor,
		JButton helpButton, TagSet tags, Config configFile, ImageIconFactory iconFactory) {
		super(helpButton, tags, configFile, iconFactory);
		this.normalColor = normalColor;
		this.selectedColor = selectedColor;
	}

	@Override public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
		JLabel defaultComponent = (JLabel) super.getTableCellRendererComponent(table, value, selected, focus, row, column);

		// The table must be a StyledTable over a PlayersTableModel, and the row index is used
		// directly on the model's row list.
		PlayersTableModel model = ((PlayersTableModel) ((StyledTable) table).getModel());
		RankedParticipant entry = model.getRows().get(row);

		if (entry.isFinished() && !selected) {
			defaultComponent.setForeground(normalColor);
		} else if (entry.isFinished() && selected) {
			defaultComponent.setForeground(selectedColor);
		}

		// Column 1 also gets an icon for the participant's nickname and returns the component
		// built by createRendererComponent.
		if (column == 1) {
			defaultComponent.setIcon(iconFor(entry.getNickname(), selected));
			return createRendererComponent(entry.getNickname(), defaultComponent, table, selected, row);
		}
		return defaultComponent;
	}
}
