/*
 * Computes screen points for seat cards and chips by evaluating per-seat point functions at the
 * current scale. Texas Hold'em has its own path, built from seat bounds, center functions and the
 * mirrored flag. Other game types shift each card right by its position and lift special stud or
 * Telesina rows. Nothing is cached, so setScale and setMirrored take effect on the next query.
 */
package app.poker.layout;

import app.job.GameType;
import app.layout2.PointFunction;
import app.prefs3.PreferencesAdapter;
import app.prefs3.PreferencesListener;
import app.view.seat.LocationProvider;
import tablemodel.ScaleFunction;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class SeatLayout extends PreferencesAdapter implements PreferencesListener {
	private GameType gameType;
	private LocationProvider locationProvider;
	private ScaleFunction scaleFunction;
	private PointFunction[] seatFunctions;
	private Rectangle[] seatBounds;
	private Dimension tableSize;
	private PointFunction[] chipFunctions;
	private PointFunction[] centerFunctions;
	private double scale = 1.0D;
	private boolean mirrored;

	public SeatLayout(GameType gameType, LocationProvider origin,
			ScaleFunction scalePosition, PointFunction[] seatPositions,
			Rectangle[] seatBounds, Dimension tableSize,
			PointFunction[] chipPositions, PointFunction[] centerPositions,
			double scale) {
		this.gameType = gameType;
		this.locationProvider = origin;
		this.scaleFunction = scalePosition;
		this.seatFunctions = seatPositions;
		this.seatBounds = seatBounds;
		this.tableSize = tableSize;
		this.chipFunctions = chipPositions;
		this.centerFunctions = centerPositions;
		this.scale = scale;
	}

	public Point getOrigin() {
		return locationProvider.getLocation();
	}

	public Point getSeatPoint(int seatIndex, int position) {
		return computeSeatPoint(seatIndex, position);
	}

	public Point getSeatPointForRow(int seatIndex) {
		return computeSeatPoint(seatIndex, 0);
	}

	/**
	 * For seven-card stud this returns -18 unless isSpecialRow holds for the given index; every
	 * other case returns -10.
	 */
	public int getSeatZOrder(int seatIndex) {
		if ((gameType.isSevenCardStud()) && (!isSpecialRow(seatIndex)))
			return -18;
		return -10;
	}

	public Point getChipPoint(int seatIndex, int chipIndex) {
		return chipOffsetPoint(chipFunctions[seatIndex], chipIndex);
	}

	/**
	 * Maps the raw scale through the scale function; both card paths use this value for their
	 * offsets.
	 */
	public double getScale() {
		return scaleFunction.evaluate(scale);
	}

	private Point computeSeatPoint(int seatIndex, int position) {
		if (gameType == GameType.TEXAS_HOLDEM) {
			return computeHoldemPoint(seatIndex, position);
		}
		// Pushes the point down by the table height not covered by the scale; e.g. a height of 100
		// with getScale 0.75 moves it 25 pixels.
		Point p = new Point(seatFunctions[seatIndex]
				.evaluate(Double.valueOf(scale)));
		p.translate(0, (int) (tableSize.height * (1.0D - getScale())));

		// Using max keeps at least 16 pixels per position when scaled down but lets the gap grow
		// when scaled up: position 3 gives max(48, 24) = 48 at 0.5 and max(48, 72) = 72 at 1.5.
		int MARGIN_BETWEEN_CARDS = Math.max(16 * position,
				(int) Math.ceil(16 * position * getScale()));
		int i = 0;
		// special rows are lifted slightly above the others
		if (isSpecialRow(position))
			i = -8;
		Point result = new Point(p);
		result.translate(MARGIN_BETWEEN_CARDS, i);
		return result;
	}

	private Point computeHoldemPoint(int seatIndex, int position) {
		Point p = new Point(seatFunctions[seatIndex].evaluate(Double.valueOf(scale)));
		Rectangle bounds = seatBounds[seatIndex];
		Rectangle rect = new Rectangle(bounds);
		// Mirrored seats start at the seat point, shifted left by the unscaled part of the table
		// width; otherwise the rectangle is centred on the center function's x at the seat point's
		// y.
		if (mirrored) {
			rect.setLocation(p);
			rect.translate(-(int) ((1.0D - getScale()) * tableSize.width), 0);
		} else {
			int w = centerFunctions[seatIndex].evaluate(Double.valueOf(scale)).x
					- rect.width / 2;
			rect.setLocation(w, p.y);
		}
		Point result = new Point(rect.getLocation());
		// Both cards drop by the unscaled part of the rectangle height. Only positions 0 and 1
		// exist here, and any other throws. Position 1 shifts right by the bounds width minus the
		// scaled table width; e.g. 80 - 40 * 0.5 gives 60.
		int margin = (int) ((1.0D - getScale()) * rect.height);
		if (position == 0) {
			result.translate(0, margin);
		} else if (position == 1) {
			result.translate(rect.width - (int) (tableSize.width * getScale()),
					margin);
		} else
			throw new IllegalArgumentException();
		return result;
	}

	private Point chipOffsetPoint(PointFunction chipPoint, int chipIndex) {
		// Unlike cards, chips use min and the raw scale, so the 4-pixel step only shrinks: chip 5
		// at scale 0.5 gives min(20, 10) = 10, while at scale 2 it stays 20.
		int MARGIN_BETWEEN_CHIPS = Math.min(4 * chipIndex,
				(int) Math.ceil(4 * chipIndex * scale));
		Point p = chipPoint.evaluate(Double.valueOf(scale));
		Point result = new Point(p);
		result.translate(MARGIN_BETWEEN_CHIPS, 0);
		return result;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	private boolean isSpecialRow(int position) {
		return isSevenCardRow(position) || isTelesinaRow(position);
	}

	/**
	 * Seven-card stud rows 2 through 5 count as special; Telesina rows 1 through 4 do.
	 */
	private boolean isSevenCardRow(int rowIndex) {
		return (gameType.isSevenCardStud()) && (rowIndex >= 2)
				&& (rowIndex <= 5);
	}

	private boolean isTelesinaRow(int rowIndex) {
		return (gameType.isTelesina()) && (rowIndex >= 1) && (rowIndex <= 4);
	}

	public void setMirrored(boolean mirrored) {
		this.mirrored = mirrored;
	}
}
