/*
 * Closes the ante dialog when the game reports chips posted by the client's own player, or when an
 * auto action happens. Chips posted by other players are ignored.
 */
package app.table.seat2;

import app.job.SessionId;
import app.table.Player;
import credits.Credits;
import app.tournament.TournamentActionAdapter;

class AnteStateListener extends TournamentActionAdapter {
	final AnteDialog dialog;

	AnteStateListener(AnteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChipsPosted(Player playerThis, Credits playerDiff) {
		if (dialog.session.getTable().isClientPlayer(playerThis)) {
			finishAnte();
		}
	}

	@Override
	public void onAutoAction() {
		finishAnte();
	}

	private void finishAnte() {
		SessionId session = dialog.session.getTable().getSessionId();
		dialog.onResult(session);
	}
}
