package app.addon;

import app.table.SeatConfig;

import app.tournament.TournamentActionAdapter;

class RebuyEventListener extends TournamentActionAdapter {

	final RebuyController rebuyController;
	
	RebuyEventListener(RebuyController rebuyController) {
		this.rebuyController = rebuyController;
	}

	/**
	 * The player's finish, at any place, closes the current rebuy.
	 */
	public void onEliminated(final int place, SeatConfig prize) {
		rebuyController.endRebuy();
	}
}
