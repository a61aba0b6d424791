/*
 * A ColoredValue placed on a circle, whose start and size fractions become AWT arc angles.
 */
package app.countdown;

import java.awt.Color;

public class PieSlice extends ColoredValue {

	private final double startFraction;

	public PieSlice(double start, double value, Color color) {
		super(value, color);
		assert(start >= 0.0);
		assert(start <= 1.0);
		assert(value >= 0.0);
		this.startFraction = start;
	}

	public double getStartFraction() {
		return startFraction;
	}

	public int getStartAngle() {
		// AWT arcs run counterclockwise from three o'clock, so 90 is twelve o'clock; start 0.25
		// gives 180 and value 0.5 gives sweep 180.
		return (int) (90.0 + (360.0 * getStartFraction()));
	}

	public int getSweepAngle() {
		return (int) (360.0 * getValue());
	}
}
