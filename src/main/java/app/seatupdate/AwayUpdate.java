package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Sticky update that writes its text through setSeatHandMessage at the seat index.
 */
public class AwayUpdate extends SeatUpdate {
	public AwayUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatHandMessage(seat.getIndex(), name);
	}

	@Override
	public boolean isSticky() {
		return true;
	}
}
