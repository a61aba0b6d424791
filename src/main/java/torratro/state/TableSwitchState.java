/*
 * Last state after a reservation: isFinished is true, and selecting the current table finishes the
 * seat and starts over.
 */
package torratro.state;

import torratro.TorraTro;

import app.job.SessionId;

public class TableSwitchState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onTableSelected(TorraTro seat, SessionId id) {
		TorraTroHandler state = this;

		if (seat.isCurrentTable(id)) {
			seat.finish();
			state = new SeatRequestState();
		}

		return state;
	}

	@Override
	public boolean isFinished(TorraTro seat) {
		return true;
	}

}
