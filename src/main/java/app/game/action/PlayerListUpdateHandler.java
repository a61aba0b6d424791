package app.game.action;

import app.table.RankedParticipant;
import app.table.TableRegistry;
import app.table.Tournament;
import java.util.ArrayList;
import java.util.List;
import model2.PlayerEntrantTuple;
import net.soltetix.EntrantsStateIndication;

/**
 * Updates the entrants of a tournament from an entrants state indication.
 */
public class PlayerListUpdateHandler
		extends
			TableActionHandler {
	private EntrantsStateIndication source;
	private Tournament tournament;

	/**
	 * Constructor to set the indication to handle.
	 */
	public PlayerListUpdateHandler(EntrantsStateIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	void handle() {
		tournament = getTournament(source);
		updatePlayers(source.getEntrants());
	}

	/**
	 * Updates the entrants of the tournament.
	 * 
	 * @param sessionPlayers
	 *            The entrants with player id and nickname.
	 */
	protected void updatePlayers(List sessionPlayers) {
		// A null or empty entrant list leaves the seats untouched, so it never clears the current
		// entrants.
		if (sessionPlayers == null || sessionPlayers.size() == 0) {
			return;
		}
		// The table creates one viewer per entrant, and the whole list goes to updateSeats in one
		// call.
		List players = toPlayers(sessionPlayers);
		tournament.updateSeats(players);
	}

	private List toPlayers(List tuples) {
		List players = new ArrayList();
		for (PlayerEntrantTuple tuple : (List<PlayerEntrantTuple>) tuples) {
			RankedParticipant player = toPlayer(tuple);
			players.add(player);
		}
		return players;
	}

	private RankedParticipant toPlayer(PlayerEntrantTuple tuple) {
		// The boxed player id is unboxed here, so a null id throws.
		int loginId = tuple.getPlayerId().intValue();
		return getTable().createRankedParticipant(loginId, tuple.getNickname());
	}
}
