/*
 * Closes the bring-in dialog and removes its focus interest when the client's own player posts
 * chips.
 */
package app.table.seat2;

import app.table.Player;
import credits.Credits;
import app.tournament.TournamentActionAdapter;

class BringInStateListener extends TournamentActionAdapter {
	final BringInDialog dialog;

	BringInStateListener(BringInDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChipsPosted(Player playerPrev, Credits potDiff, boolean sittingOut, boolean raiseOption) {
		if (dialog.session.getTable().isClientPlayer(playerPrev)) {
			dialog.onResult(dialog.session.getTable().getSessionId());
		}
	}
}
