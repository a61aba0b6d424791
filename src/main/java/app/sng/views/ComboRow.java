package app.sng.views;

import app.lobby.filter.SngTableFilter;
import ui.dropdown.DropdownList;

/**
 * One filter combo of a sit-and-go filter view: its skin, its name (the key its selection is kept
 * under) and its entries, the first selected by default.
 */
public class ComboRow {
	final DropdownList skin;
	final String name;
	final SngTableFilter[] filters;

	ComboRow(DropdownList skin, String name, SngTableFilter... filters) {
		this.skin = skin;
		this.name = name;
		this.filters = filters;
	}
}
