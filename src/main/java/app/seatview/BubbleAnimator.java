/*
 * Grows a component from its center out to a fixed rectangle on a 10 ms Swing timer, then snaps it
 * to the exact bounds, stops the timer and runs a completion callback. start resets progress only
 * when no run is in progress, so repeated calls never restart an animation that is already
 * playing.
 */
package app.seatview;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

class BubbleAnimator implements ActionListener {

	/**
	 * progress of the animation, 0.0 - 1.0
	 */
	private double progress;
	private Timer timer;
	private JComponent target;
	private Rectangle bounds;
	private Runnable onComplete;
	final SeatHostPanel host;

	public BubbleAnimator(SeatHostPanel host, JComponent target, Rectangle bounds) {
		this.host = host;
		progress = 0.0;
		this.target = target;
		this.bounds = bounds;
		timer = new Timer(10, this);
	}


	public void start(Runnable onComplete) {
		// The callback is replaced even when the rest of the call is ignored, so a running
		// animation finishes with the most recent callback.
		this.onComplete = onComplete;
		// ignore 'start' when animating
		if (!timer.isRunning()) {
			progress = 0.0;
			timer.restart();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each tick adds 1/15, so the final branch is reached after roughly fifteen ticks, about
		// 150 ms.
		progress += (1.0 / 15);
		if (progress > 1.0) {
			target.setBounds(bounds);
			timer.stop();
			onComplete.run();
		} else {
			double targetWidth = progress * bounds.width;
			double targetHeight = progress * bounds.height;
			// Centering example: bounds 100 wide at x 0 with progress 0.5 give width 50 and left
			// 25.
			double left = bounds.x + (bounds.width - targetWidth) / 2.0;
			double top = bounds.y + (bounds.height - targetHeight) / 2.0;
			target.setBounds((int) left, (int) top, (int) targetWidth, (int) targetHeight);
			target.setVisible(true);
		}
	}
}
