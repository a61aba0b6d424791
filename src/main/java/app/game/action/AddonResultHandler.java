/*
 * Turns the server's answer to this client's addon request into model state. The in-progress flag
 * is cleared, and then the response value picks one of three paths. Each path sets whether the
 * client performed the addon, then tells either the listeners or the game of the client's own
 * table.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.job.SessionId;
import app.logging.Log;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.AddonResponseIndication;
import poker.game.AddonInfo;

/**
 * Handles the server's response to an addon request of the client.
 */
public class AddonResultHandler extends TableActionHandler {

	private AddonResponseIndication source;

	/**
	 * Constructor to set the addon response to handle.
	 */
	public AddonResultHandler(AddonResponseIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	/**
	 * Updates the model according to the addon response.
	 */
	@Override
	void handle() {
		Tournament tournament = getTournament(source);
		// This is cleared before branching, so every outcome, failure included, ends the pending
		// request.
		tournament.setAddonInProgress(false);
		// Value 0 goes to onSuccess and 1 goes to onNotEnoughFunds. Any other value, for example
		// 2, goes to onFailure.
		switch (source.getAddonResponseValue().getValue()) {
			case 0 :
				onSuccess(tournament);
				break;
			case 1 :
				onNotEnoughFunds(tournament);
				break;
			default :
				onFailure(tournament);
				break;
		}
	}

	private void onFailure(Tournament tournament) {
		Log.getInstance().debug(
				this,
				"Addon failed. Server response: "
						+ source.getAddonResponseValue());
		tournament.getAddonInfo().setClientPerformed(false);
		SessionId me = tournament.getMyTableSessionId();
		// Without a table session for this client there is no game to tell, so only the performed
		// flag is reset.
		if (me != null) {
			tournament.getTableOf(me).getGame().onSeatChange(
					AddonInfo.toAddonResult(source.getAddonResponseValue()));
		}
	}

	private void onNotEnoughFunds(Tournament tournament) {
		tournament.getAddonInfo().setClientPerformed(false);
		tournament.fireEvent(TournamentEventType.ADDON_FAIL_NOT_ENOUGH_FUNDS, new Object[0]);
	}

	private void onSuccess(Tournament tournament) {
		tournament.getAddonInfo().setClientPerformed(true);
		tournament.fireEvent(TournamentEventType.ADDON_SUCCESS, new Object[0]);
	}
}
