package app.game.action;

import app.convert.ModelConverter;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.TableRegistry;
import app.table.Tournament;
import credits.CreditsFactory;
import java.util.List;
import model2.FinishedPlayerTuple;
import net.soltetix.FinishedPlayersStateIndication;

/**
 * Handles the {@link FinishedPlayersStateIndication} broadcast. Marks the
 * listed players as finished and stores their rank and prize.
 */
public class PlayerSeatUpdateHandler extends TableActionHandler {
	private FinishedPlayersStateIndication source;
	private Tournament tournament;
	private ModelConverter converter;

	/**
	 * Constructor to set the indication to handle.
	 */
	public PlayerSeatUpdateHandler(FinishedPlayersStateIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
		converter = new ModelConverter(registry);
	}

	@Override
	void handle() {
		tournament = getTournament(source);
		updateSeats(source.getFinishedPlayers());
	}

	/**
	 * Updates the finished players.
	 * 
	 * @param finishedPlayers
	 *            The finished players to update.
	 */
	protected void updateSeats(List finishedPlayers) {
		if ((finishedPlayers == null) || finishedPlayers.isEmpty()) {
			return;
		}
		for (FinishedPlayerTuple info : (List<FinishedPlayerTuple>) finishedPlayers) {
			updateSeat(info);
		}
		// One notification is sent after all listed players are updated.
		tournament.notifyPlayersChanged();
	}

	/**
	 * A player that is not yet known to the tournament is skipped.
	 */
	protected void updateSeat(FinishedPlayerTuple tuple) {
		RankedParticipant player = tournament.getPlayer(tuple
				.getPlayerId().intValue());
		if (player == null) {
			return;
		}
		player.setFinished(true);
		player.setRank(tuple.getRank().intValue());
		//reset seat info
		player.setTableNumber(-1);
		CreditsFactory creditsBuilder = tournament.getCreditsBuilder();
		// The prize is converted with the main credits builder. The converted stack becomes the
		// prize, and its entries become the cards.
		SeatConfig seatInfo = converter.convertPoint(tuple.getPrize(),
				creditsBuilder);
		player.setPrize(seatInfo.getPrize());
		player.setTickets(seatInfo.getEntriesArray());
	}
}
