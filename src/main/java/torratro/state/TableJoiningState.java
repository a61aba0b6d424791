/*
 * Waits for the selected table to be joined. A join reply for that table reserves a seat and moves
 * to reservation, and a failed connect to it bans it and selects again. Events for other tables
 * are only logged.
 */
package torratro.state;

import app.job.SessionId;

import app.table.Table;

import torratro.TorraTro;

public class TableJoiningState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onConnectFailed(TorraTro seat, SessionId id) {
		TorraTroHandler state = this;

		if (id.equals(seat.getTableId())) {
			log("Failed connecting to table, will retry on other table.");
			seat.banCurrentTable();
			state = advanceState(seat);

		} else {
			log("Failed connecting to table, but it wasn't of our concern.");
		}

		return state;
	}

	@Override
	public TorraTroHandler onJoinResponse(TorraTro seat, Table table) {
		TorraTroHandler state = this;

		// Matching is by table id; a reply for any other table keeps this state.
		if (seat.getTable().getId() == table.getId()) {
			seat.reserveSeat();
			state = new SeatReservationState();
		} else {
			logJoinMismatch(seat, table);
		}

		return state;
	}

	private void logJoinMismatch(TorraTro seat, Table table) {
		// A null table is logged with an empty label.
		String id = table == null ? "" : table.getLabel();
		String name = seat.getTableName();
		log(String.format("Table(%s) joined, but it is not a qs-table(%s). ", id, name));
	}

}
