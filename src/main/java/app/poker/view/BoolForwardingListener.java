/*
 * On each change of the animations preference, calls setVisible2 on the presenter's view with the
 * new value.
 */
package app.poker.view;

import app.prefs3.PreferencesAdapter;

class BoolForwardingListener extends PreferencesAdapter {
	final PlayerCardsPresenter presenter;

	BoolForwardingListener(PlayerCardsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAnimationsChanged(boolean value) {
		presenter.view.setVisible2(value);
	}
}
