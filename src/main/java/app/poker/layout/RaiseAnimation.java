/*
 * One-step Modifier that sets a card view 10 pixels above its seat point at 0.8 opacity. The first
 * update2 does the whole job and marks it finished, and skipToEnd repeats it.
 */
package app.poker.layout;

import animation.Modifier;
import app.poker.view.CardView;

import java.awt.Point;

public class RaiseAnimation
implements Modifier {
	private SeatLayout seatLayout;
	private CardView view;
	private int seat;
	private int index;
	private boolean finished;

	public RaiseAnimation(SeatLayout seatLayout, CardView view, int seat,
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
		view.reset();
		Point seatPoint = seatLayout.getSeatPoint(seat, index);
		// getSeatPoint builds a new Point on each call, so shifting it here leaves the layout
		// unchanged; a negative y moves the card up on screen.
		seatPoint.translate(0, -10);
		view.moveTo(seatPoint);
		view.setOpacity(0.8F);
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
