/*
 * Waits until quick-seat lobby data arrives, then clears the banned tables and tries selection
 * again; if the table is removed, the seat is reset and the search starts over.
 */
package torratro.state;

import app.table.LobbyManager;

import app.events2.ListEvent;

import app.lobby4.GameType;

import torratro.TorraTro;

public class LobbyWaitState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onLobbyData(TorraTro seat, ListEvent data) {
		if (!GameType.QUICK_SEAT.equals(data.getData())) {
			return this;

		}

		seat.clearBannedTables();
		log("Got new lobby data, attempting quick seat.");
		return advanceState(seat);
	}

	@Override
	public TorraTroHandler onTableRemoved(TorraTro seat, LobbyManager manager) {
		seat.reset();

		return new SeatRequestState();
	}
}
