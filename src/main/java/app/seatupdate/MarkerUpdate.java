package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Non-sticky update that writes its text through setSeatActionMessage at the seat index.
 */
public class MarkerUpdate extends SeatUpdate {

	public MarkerUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatActionMessage(seat.getIndex(), name);

	}
}
