package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Non-sticky update that writes its text through setSeatBetMessage at the seat index.
 */
public class FlagUpdate extends SeatUpdate {

	public FlagUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatBetMessage(seat.getIndex(), name);
	}
}
