/*
 * Fired once by the 3-second auto-hide timer; starts a repeating 10 ms timer that drives a new
 * TickDecrementer and stores it in pendingTimer so the panel can stop it.
 */
package app.seating2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class TimerStartListener implements ActionListener {
	final TimedSeatingPanel owner;

	TimerStartListener(TimedSeatingPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.pendingTimer = null;
		TickDecrementer tick = new TickDecrementer(owner);
		owner.pendingTimer = new Timer(10, tick);
		// Set before start so the decrementer can stop its own timer.
		tick.setTimer(owner.pendingTimer);
		owner.pendingTimer.setRepeats(true);
		owner.pendingTimer.start();
	}
}
