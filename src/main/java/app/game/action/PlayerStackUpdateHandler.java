/*
 * Applies the server's current standings to the tournament's players. Each listed stack is turned
 * into tournament credits and stored on the matching player, and listeners are told once, after
 * the whole list is done.
 */
package app.game.action;

import app.logging.Log;
import app.table.RankedParticipant;
import app.table.TableRegistry;
import app.table.Tournament;
import credits.Credits;
import java.util.List;
import model2.PlayerStackTuple;
import net.soltetix.CurrentStandingsStateIndication;

public class PlayerStackUpdateHandler
		extends
			TableActionHandler {
	private CurrentStandingsStateIndication source;
	private Tournament tournament;

	public PlayerStackUpdateHandler(CurrentStandingsStateIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	void handle() {
		tournament = getTournament(source);
		updateStacks(source.getCurrentStandings());
	}

	protected void updateStacks(List playerStacks) {
		// A null or empty list returns before notifyPlayersChanged, so no change notice is sent.
		if (playerStacks == null || playerStacks.size() == 0) {
			return;
		}
		for (int i = 0; i < playerStacks.size(); i++) {
			PlayerStackTuple tuple = (PlayerStackTuple) playerStacks.get(i);
			int playerId = tuple.getPlayerId();
			RankedParticipant player = tournament.getPlayer(playerId);
			if (player == null) {
				Log.getInstance()
						.error("Tried to update the stack of an unknown player with id "
								+ playerId);
				// An unknown id is logged and skipped, and the rest of the list is still applied.
				continue;
			} else {
				// a stack of -1 means the stack is not known
				if (tuple.getCurrentStack().longValue() == -1) {
					player.setChips(Credits.UNKNOWN);
				} else {
					player.setChips(tournament.getTournamentCreditsBuilder()
							.create(tuple.getCurrentStack().longValue()));
				}
				// Players still in play get rank Integer.MAX_VALUE, while finished players keep
				// the rank already stored for them.
				if (!player.isFinished()) {
					player.setRank(Integer.MAX_VALUE);
				}
			}
		}
		tournament.notifyPlayersChanged();
	}
}
