/*
 * Drives a SeatTarget from SeatId states. It applies the source's state once at construction, then
 * each state passed to onStateChanged. A present state shows the seat by its index, and any other
 * state hides it.
 */
package app.view2;

import seating.SeatId;

public class StateUpdater implements StateListener {
	private final StateSource source;
	private final SeatTarget target;
	
	public StateUpdater(final StateSource source, final SeatTarget target) {
		this.source = source;
		this.target = target;
		this.initialize();
	}
	
	@Override
	public void onStateChanged(final SeatId state) {
		this.applyState(state);
	}
	
	private void initialize() {
		final SeatId state = this.source.getState();
		this.applyState(state);
	}
	
	/**
	 * The state must not be null, since isPresent is called on it.
	 */
	private void applyState(final SeatId state) {
		if (state.isPresent()) {
			this.target.showSeat(state.getIndex());
		} else {
			this.target.hideSeat();
		}
	}
}
