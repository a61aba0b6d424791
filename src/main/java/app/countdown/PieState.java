/*
 * Holds the three raw slice amounts and pushes all three to the PieView after any change. Each
 * animation updater sets one amount while the other two keep their last value.
 */
package app.countdown;

import java.awt.Color;

public class PieState {

	private final PieView view;
	private final Color activeColor;
	private final Color inactiveColor;
	float firstValue = 0.0f;
	float secondValue = 0.0f;
	float thirdValue = 0.0f;

	public PieState(PieView view, Color activeColor, Color inactiveColor) {
		this.view = view;
		this.activeColor = activeColor;
		this.inactiveColor = inactiveColor;
	}

	public void setValues(float first, float second, float third) {
		this.firstValue = first;
		this.secondValue = second;
		this.thirdValue = third;
		refresh();
	}

	public void setFirst(float first) {
		this.firstValue = first;
		refresh();
	}

	public void setSecond(float second) {
		this.secondValue = second;
		refresh();
	}

	public void setThird(float third) {
		this.thirdValue = third;
		refresh();
	}

	private void refresh() {
		// This order fixes the layout: second (inactive color) starts at the top, then first
		// (active color), then third, which has no color and only takes up undrawn share.
		view.setSlices(new ColoredValue(secondValue, inactiveColor),
				       new ColoredValue(firstValue, activeColor),
				       PieView.sliceOf(thirdValue));
	}
}
