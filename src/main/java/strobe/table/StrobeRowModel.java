package strobe.table;

import poker.session.Buddy;
import app.swing.SortableTableModel;

/** Table model listing the name and value of each entry in the strobe pool. */
public class StrobeRowModel extends SortableTableModel {
	public StrobeRowModel() {
		// Only column 0, the name, has a comparator.
		setComparator(0, new StrobeNameComparator());
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows must be Buddy instances. Column 1 is the value, and any other column shows empty
		// text.
		Buddy player = (Buddy) getRows().get(rowIndex);
		switch (columnIndex) {
		case 0:
			return player.getName();
		case 1:
			return player.getValue();
		default:
			return "";
		}
	}
}
