package app.seatview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each tick sets the seat's child opacity to baseValue plus step times 0.05, with the step
 * climbing from 0 to 15 and falling back to 0. With base 0 this sweeps 0 to 0.75; the bottom value
 * is set twice at each turn.
 */
class PulseTimerListener implements ActionListener {
	float baseValue;
	float pulseValue;

	int pulseStep;
	int pulseMax;
	int pulseDirection;
	final int seatIndex;
	final SeatGroup owner;


	PulseTimerListener(SeatGroup owner, int seatIndex) {
		this.owner = owner;
		this.seatIndex = seatIndex;
		baseValue = 0f;
		pulseValue = 0f;
		pulseStep = 0;
		pulseMax = 14;
		pulseDirection = 1;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		pulseValue = baseValue + (float) pulseStep * .05f;
		owner.seats[seatIndex].setChildOpacity(pulseValue);
		pulseStep += pulseDirection;
		if (pulseStep > pulseMax) {
			pulseDirection = -1;
		} else if (pulseStep < 0) {
			pulseDirection = 1;
			pulseStep = 0;
		}
	}
}
