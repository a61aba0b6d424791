/*
 * Handles the reply to a seat reservation. A reply for another table is ignored, and success moves
 * on to switching to the table. A recoverable error bans the table and selects again, and any
 * other result aborts and starts over.
 */
package torratro.state;

import app.table.Table;

import results.SeatResult;

import torratro.TorraTro;

public class SeatReservationState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onReserveSeatResponse(TorraTro seat, SeatResult result, Table table) {
		TorraTroHandler state;

		// Replies are matched by id against the seat's current table, so a late reply from an
		// earlier attempt leaves the state unchanged.
		if (seat.getTable().getId() != table.getId()) {
			state = ignoreStaleReservation(seat, table);

		} else if (result.isSuccess()) {

			seat.activateWindowOpener();
			state = new TableSwitchState();

		} else if (isRecoverableError(result)) {
			log("Fail -> retry.");
			// The ban is placed before advanceState builds a new selector; LobbyWaitState clears
			// the bans when fresh lobby data comes.
			seat.banCurrentTable();
			state = advanceState(seat);

		} else {
			log("Fail -> abort since unrepairable error.");
			seat.abort(result);
			state = new SeatRequestState();
		}

		return state;
	}

	private TorraTroHandler ignoreStaleReservation(TorraTro seat, Table table) {
		// A null table is logged with an empty label.
		String tableLabel = table == null ? "" : table.getLabel();
		log(String.format(
				"Received reserve-seat-response for a table(%s) that we are not waiting for(%s). Skipping it.",
				tableLabel,
				seat.getTableName()));

		return this;
	}

	// Reservation errors after which we can try again.
	protected boolean isRecoverableError(SeatResult result) {
		//@formatter:off
		return SeatResult.INVALID_SEAT_NO.equals(result) ||
				SeatResult.NOT_ENOUGH_CREDITS_RATHOLER.equals(result) ||
				SeatResult.MAX_PLAYERS_REACHED.equals(result) ||
				SeatResult.PLAYER_ALREADY_HAS_A_SEAT.equals(result) || 
				SeatResult.SEAT_NOT_AVAILABLE.equals(result) || 
				SeatResult.MAX_PLAYERS_REACHED.equals(result) ||
				SeatResult.GAME_SHUTDOWN.equals(result) || 
				SeatResult.VALIDATION_FAILURE.equals(result)||
				SeatResult.IP_VALIDATION_FAILURE.equals(result);
		//@formatter:on
	}

}
