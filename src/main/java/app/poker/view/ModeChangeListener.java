/*
 * Locks the table component's layout when the view mode becomes NORMAL and unlocks it for any
 * other mode.
 */
package app.poker.view;

import app.prefs3.PreferencesAdapter;
import app.prefs3.ViewMode;

class ModeChangeListener extends PreferencesAdapter {
	final TablePresenter presenter;
	final TableComponent component;

	ModeChangeListener(TablePresenter presenter, TableComponent component) {
		this.presenter = presenter;
		this.component = component;
	}

	@Override
	public void onViewModeChanged(ViewMode mode) {
		component.setLayoutLocked(mode == ViewMode.NORMAL);
	}
}
