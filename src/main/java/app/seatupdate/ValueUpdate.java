package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Non-sticky update that writes its text through setSeatLowActionMessage at the seat index.
 */
public class ValueUpdate extends SeatUpdate {

	public ValueUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatLowActionMessage(seat.getIndex(), name);
	}
}
