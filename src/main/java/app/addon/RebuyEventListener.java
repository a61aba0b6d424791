package app.addon;

import app.table.SeatConfig;

import app.tournament.TournamentActionAdapter;

class RebuyEventListener extends TournamentActionAdapter {

	final RebuyController rebuyController;
	
	RebuyEventListener(RebuyController rebuyController) {
		this.rebuyController = rebuyController;
	}

	/**
	 * Any seat update, for any player index, closes the current rebuy.
	 */
	public void onSeatUpdated(final int playerIndex, SeatConfig seat) {
		rebuyController.endRebuy();
	}
}
