/*
 * Gives the step buttons press-and-hold behavior: one step at once, then timed repeats until
 * release.
 */
package app.buyin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RepeatClickHandler extends MouseAdapter {
	final ControlPanel owner;

	RepeatClickHandler(ControlPanel controlPanel) {
		owner = controlPanel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The timer's action command tells the repeated StepAction which way to step. The
		// immediate call gives a step before the timer's first delay.
		if (e.getSource() == owner.increaseButton) {
			owner.repeatTimer.setActionCommand("INCREASE");
			owner.repeatTimer.start();
			owner.increase();
		} else if (e.getSource() == owner.decreaseButton) {
			owner.repeatTimer.setActionCommand("DECREASE");
			owner.repeatTimer.start();
			owner.decrease();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Stopping first lets focusInput pass its running-timer check and move focus to the input
		// field.
		owner.repeatTimer.stop();
		owner.focusInput();
	}
}
