/*
 * Relays game callbacks to its TablePresenter2: a SHOWDOWN phase sets the presenter's showdown
 * flag, a reset clears it and resends player stacks, and closing unregisters the presenter's
 * listeners.
 */
package app.seatview;

import app.tournament.TournamentActionAdapter;
import poker.game.GamePhase;

class TableEventAdapter extends TournamentActionAdapter {

	final TablePresenter2 owner;

	TableEventAdapter(TablePresenter2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPhaseChanged(GamePhase oldValue, GamePhase newValue) {
		if (newValue.equals(GamePhase.SHOWDOWN)) {
			owner.showdown = true;
		}
	}

	@Override
	public void onReset() {
		owner.showdown = false;
		owner.sendSeatStacks();
	}

	@Override
	public void onClosed() {
		owner.unregisterListeners();
	}
}
