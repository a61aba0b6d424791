package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Non-sticky update that writes its text through setValneNia at the seat index.
 */
public class FlagUpdate extends SeatUpdate {

	public FlagUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setValneNia(seat.getIndex(), name);
	}
}
