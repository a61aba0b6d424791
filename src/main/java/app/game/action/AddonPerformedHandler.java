/*
 * Records that a player took an addon. The tournament's addon count goes up by one, and an
 * ADDON_PERFORMED event is fired that carries that player's nickname.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.logging.Log;
import app.table.RankedParticipant;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.AddonPerformed;

public class AddonPerformedHandler
		extends
			TableActionHandler {
	private AddonPerformed source;

	public AddonPerformedHandler(AddonPerformed source, TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	public void handle() {
		Tournament tournament = getTournament(source);
		if (tournament == null) {
			Log.getInstance()
					.warn(
							"Could not find the tournament while processing an AddonPerformed message");
			return;
		}
		// The count is raised before the player lookup, so it still grows when the player is then
		// not found and no event fires.
		tournament.getAddonInfo()
				.setCount(tournament.getAddonInfo().getCount() + 1);
		RankedParticipant player = tournament.getPlayer(source.getPlayerId()
				.intValue());
		if(player == null){
			Log.getInstance().warn("Could not find the tournament player while " +
					"processing an AddonPerformed message.");
			return;
		}
		tournament.fireEvent(TournamentEventType.ADDON_PERFORMED,
				new Object[]{player.getNickname()});
	}
}
