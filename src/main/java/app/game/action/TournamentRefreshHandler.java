package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.StateCompleteIndication;

/**
 * Handles the indication that the tournament state is complete.
 */
public class TournamentRefreshHandler
		extends
			TableActionHandler {
	private StateCompleteIndication source;

	public TournamentRefreshHandler(
			StateCompleteIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	void handle() {
		Tournament tournament = getTournament(source);
		// Auto actions are checked before listeners hear of the general change.
		tournament.checkAutoActions();
		tournament.notifyGeneralChange();
	}

}
