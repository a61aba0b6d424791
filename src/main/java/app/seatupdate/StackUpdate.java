package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Sticky update that writes its text through setSeatPercentage at the seat index.
 */
public class StackUpdate extends SeatUpdate {
	public StackUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatPercentage(seat.getIndex(), name);
	}

	@Override
	public boolean isSticky() {
		return true;
	}
}
