package app.seatview;

import tableview.SeatStateListener;
import tablemodel.ViewSeatIndex;

/**
 * Maps seat events to an avatar opacity on the target group: 1.0 for actions shown or hidden, 0.7 on
 * reset and 0.5 on clear.
 */
public class SeatStateFader implements SeatStateListener {
	private SeatGroup target;
	
	public SeatStateFader(SeatGroup target) {
		this.target = target;
	}

	@Override
	public void hideActions(ViewSeatIndex seatId) {
		target.setSeatAvatarOpacity(seatId.getIndex(), 1.0f);
	}

	@Override
	public void clearSeat(ViewSeatIndex seatId) {
		target.setSeatAvatarOpacity(seatId.getIndex(), 0.5f);
	}

	@Override
	public void resetSeat(ViewSeatIndex seatId) {
		target.setSeatAvatarOpacity(seatId.getIndex(), 0.7f);
	}

	@Override
	public void showActions(ViewSeatIndex seatId) {
		target.setSeatAvatarOpacity(seatId.getIndex(), 1f);
	}
	

}
