/*
 * Turns raw amounts into PieSlices whose start and size are fractions of their sum, laid end to
 * end in argument order.
 */
package app.countdown;

import java.util.LinkedList;
import java.util.List;

public class SliceList {

	private List slices;

	public SliceList(ColoredValue... colorValues) {
		double totalValue = sumValues(colorValues);
		slices = new LinkedList();
		// When the sum is 0 the list stays empty and nothing is drawn; 3000, 2000, 5000 give
		// (start 0, 0.3), (0.3, 0.2), (0.5, 0.5).
		if (totalValue > 0.0) {
			double lastValue = 0.0;
			for(ColoredValue containerValue : colorValues) {
				double value = containerValue.getValue();
				slices.add(new PieSlice(lastValue / totalValue,
									    value / totalValue,
									    							   containerValue.getColor()));
				lastValue += value;
			}
		}
	}

	private double sumValues(ColoredValue ... args) {
		double total = 0.0;
		for(ColoredValue value : args) {
			total += value.getValue();
		}
		return total;
	}

	public Iterable getSlices() {
		return slices;
	}
}
