/*
 * Hides the countdown overlay when a positive value arrives; it never makes it visible again.
 */
package app.countdown;

public class VisibilityController {

	private CountdownOverlay overlay;

	public VisibilityController(CountdownOverlay countdown) {
		this.overlay = countdown;
	}

	public void updateVisibility(Float secondSliceHasValueTest) {
		if (secondSliceHasValueTest.floatValue() > 0.0) {
			overlay.setVisible(false);
		}
	}
}
