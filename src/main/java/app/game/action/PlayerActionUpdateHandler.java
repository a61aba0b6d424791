package app.game.action;

import app.job.SessionId;
import seating.SeatId;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import credits.Credits;
import poker.messages2.UncalledBetInfo;

/**
 * Applies an uncalled bet to the seated player of a table.
 */
public class PlayerActionUpdateHandler
		extends
			TableAction {
	private UncalledBetInfo source;
	private SessionId player;

	/**
	 * Constructor to set the uncalled bet and the session of the table.
	 */
	public PlayerActionUpdateHandler(
			UncalledBetInfo source,
			SessionId player,
			TableRegistry registry) {
		super(registry);
		this.source = source;
		this.player = player;
	}

	@Override
	public void execute() {
		// A null bet info is ignored.
		if(source == null){
			return;
		}
		Table game = getTable().getTable(player);
		// The participant index is narrowed to a byte to form the seat id.
		SeatId index = SeatId
				.of(source.getParticipantIndex().getIndex().byteValue());
		// The amount is built with the credits builder of the table's variant.
		Credits bet = currencyFactoryOf(game.getVariant()).create(
				source.getAmount().getAmount().longValue());
		Player seatedPlayer = game.getSeat(index).getPlayer();
		// The bet goes back to the player's stack before the game is told.
		seatedPlayer.transferToStack(bet);
		game.getGame().onUncalledBet(seatedPlayer, bet);
	}
}
