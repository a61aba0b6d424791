package app.game.action;

import app.table.RankedParticipant;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.PlayerHasTableIndication;

/**
 * Stores the table number a tournament player has been seated at.
 */
public class BlindLevelUpdateHandler
		extends
			TableActionHandler {
	private PlayerHasTableIndication source;

	/**
	 * Constructor to set the indication to handle.
	 */
	public BlindLevelUpdateHandler(
			PlayerHasTableIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	void handle() {
		int playerId = source.getPlayerId();
		int levelNum = source.getTableKey().getTableNr();
		Tournament tournament = getTournament(source);
		// The player must already be known, because getPlayer's result is used without a null
		// check. No listeners are notified.
		RankedParticipant player = tournament.getPlayer(playerId);
		player.setTableNumber(levelNum);
	}

}
