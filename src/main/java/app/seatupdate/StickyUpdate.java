package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Sticky update that writes through setSeatHandMessage, the same call AwayUpdate uses.
 */
public class StickyUpdate extends SeatUpdate {
	public StickyUpdate(ViewSeatIndex seat, String name) {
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
