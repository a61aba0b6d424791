/*
 * Shrinks the seat panel over 25 timer ticks, then stops its own timer and locks the table.
 */
package app.seating2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class TickDecrementer implements ActionListener {
	final TimedSeatingPanel owner;
	int total;
	int ticks;
	private Timer timer;

	TickDecrementer(TimedSeatingPanel owner) {
		this.owner = owner;
		total = 25;
		ticks = 0;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		((SeatPanel) owner.getLayer()).applyScale(((double) (total - ticks) / (double) total) * 1.0);
		ticks++;
		if (ticks == total) {
			timer.stop();
			((SeatChangeController) owner.getController()).lockTable();
		}
	}
}
