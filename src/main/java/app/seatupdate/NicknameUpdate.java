package app.seatupdate;

import app.seatview.SeatGroup;
import tablemodel.ViewSeatIndex;

/**
 * Non-sticky update that writes its text through setSeatAllInMessage at the seat index.
 */
public class NicknameUpdate extends SeatUpdate {
	public NicknameUpdate(ViewSeatIndex seat, String name) {
		super(seat, name);
	}

	@Override
	public void apply(SeatGroup s) {
		s.setSeatAllInMessage(seat.getIndex(), name);
	}
}
