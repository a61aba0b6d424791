package app.seatview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Fires once, after focusSeat's 4-second delay: ends the seat's action, dims it to half and stops
 * the pulse timer it was given.
 */
class StopPulseListener implements ActionListener {

	final int seatIndex;
	final Timer timer;
	final SeatGroup owner;

	StopPulseListener(SeatGroup owner, int seatIndex, Timer timer) {
		this.owner = owner;
		this.seatIndex = seatIndex;
		this.timer = timer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.seats[seatIndex].endAction();
		owner.seats[seatIndex].dimToHalf();
		timer.stop();
	}
}
