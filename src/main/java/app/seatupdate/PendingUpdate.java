package app.seatupdate;

import animation.Modifier;
import app.seatview.SeatGroup;

/**
 * Modifier that applies a single update to a seat group when it runs.
 */
public class PendingUpdate implements Modifier {

	private SeatGroup target;
	private final Update update;
	private boolean done;

	public PendingUpdate(SeatGroup target, Update update) {
		this.target = target;
		this.update = update;
		done = false;
	}

	/**
	 * No setup is needed because the whole effect happens in update.
	 */
	@Override
	public void start() {
		// do nothing
	}

	@Override
	public void update2() {
		// Applies on the first update call and reports finished straight after. Any further call
		// applies it again.
		update.apply(target);
		done = true;
	}

	@Override
	public void skipToEnd() {
		// Skipping applies the update at once, so cutting the animation short still lands it.
		update2();
	}

	@Override
	public boolean isFinished() {
		return done;
	}
}
