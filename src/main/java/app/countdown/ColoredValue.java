/*
 * Pairs a non-negative amount with a color; a null color marks a share that takes space but isn't
 * drawn.
 */
package app.countdown;

import java.awt.Color;

public class ColoredValue {
	private final double value;
	private final Color color;

	public ColoredValue(double v, Color c) {
		// Negative input is stored as 0.0, e.g. -5 becomes 0.
		value = v >= 0.0 ? v : 0.0;
		color = c;
	}

	public double getValue() {
		return value;
	}

	public Color getColor() {
		return color;
	}

	public boolean isNoColor() {
		return color == null;
	}
}
