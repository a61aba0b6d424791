/*
 * One-step Modifier that places a card view at its seat point from SeatLayout and makes it fully
 * opaque. The first update2 does all the work and marks it finished, and skipToEnd runs that same
 * step.
 */
package app.poker.layout;

import animation.Modifier;
import app.poker.view.CardView;

import java.awt.Point;

public class MoveToSeatAnimation
implements Modifier {
	private SeatLayout seatLayout;
	private CardView view;
	private int seat;
	private int index;
	private boolean finished;

	public MoveToSeatAnimation(SeatLayout seatLayout, CardView view, int seat,
			int index) {
		this.seatLayout = seatLayout;
		this.view = view;
		this.seat = seat;
		this.index = index;
		finished = false;
	}

	@Override
	public void start() {
	}

	@Override
	public void update2() {
		// The view is reset before the move, so the position and opacity set below are the last
		// changes applied.
		view.reset();
		Point seatPoint = seatLayout.getSeatPoint(seat, index);
		view.moveTo(seatPoint);
		view.setOpacity(1.0F);
		finished = true;
	}

	@Override
	public void skipToEnd() {
		update2();
	}

	@Override
	public boolean isFinished() {
		return finished;
	}
}
