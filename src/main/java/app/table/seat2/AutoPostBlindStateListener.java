/*
 * Closes the auto-post blind dialog when a hand update or a seat update concerns the client's own
 * player. Updates about other players are ignored.
 */
package app.table.seat2;

import app.table.Player;
import app.table.Table;
import credits.Credits;
import app.tournament.TournamentActionAdapter;

class AutoPostBlindStateListener extends TournamentActionAdapter {
	final AutoPostBlindDialog dialog;

	AutoPostBlindStateListener(AutoPostBlindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onHandUpdated(Player playerPrev, Credits potDiff, boolean sittingOut, boolean raiseOption) {
		refreshFromState(playerPrev);
	}

	@Override
	public void onSeatUpdated(Player playerPrev) {
		refreshFromState(playerPrev);
	}

	/**
	 * Both callbacks route here, so the two kinds of update close the dialog the same way.
	 */
	private void refreshFromState(Player player) {
		Table session = dialog.session.getTable();
		if (session.isClientPlayer(player)) {
			dialog.onResult(session.getSessionId());
		}
	}
}
