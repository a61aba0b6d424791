/*
 * Pairs the seat definitions with one PointFunction per seat; pointAt evaluates seat nr's function
 * at the given scale, so nr must be a valid index.
 */
package app.seating2;

import app.layout2.PointFunction;

import java.awt.Point;
import java.util.List;

public class SeatPositions {
	private List seats;
	private List positions;

	public SeatPositions(List positions, List seats) {
		this.positions = positions;
		this.seats = seats;
	}

	public List getSeats() {
		return seats;
	}

	public Point pointAt(double scale, int nr) {
		PointFunction pointFunction = (PointFunction) positions.get(nr);
		return pointFunction.evaluate(Double.valueOf(scale));
	}
}
