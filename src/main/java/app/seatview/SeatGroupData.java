/*
 * Holds a seat group's layout: seat models, position functions and animation curves in three lists
 * indexed by seat, plus the tag sprite and theme shared by all seats. Positions and animation
 * values are computed from a scale on each request.
 */
package app.seatview;

import app.layout2.PointFunction;

import skin.parse.ImageSkin;

import tablemodel.SeatAnimationCurve;

import tagset.TagSet;

import java.awt.Point;
import java.util.List;

public class SeatGroupData {

	private ImageSkin tagSprite;

	private TagSet seatTheme;

	/**
	 * Raw lists used in parallel, so each must have an entry for every seat index that is queried.
	 */
	List seatModels, seatPositions, seatAnimations;

	public SeatGroupData(List seatPositions,
						 TagSet seatTheme,
						 List seatModels,
						 ImageSkin tagSprite,
						 List seatAnimations) {
		this.seatPositions = seatPositions;
		this.seatTheme = seatTheme;
		this.seatModels = seatModels;
		this.tagSprite = tagSprite;
		this.seatAnimations = seatAnimations;
	}

	public ImageSkin getTagSprite() {
		return tagSprite;
	}

	public TagSet getSeatTheme() {
		return seatTheme;
	}

	public List getSeatModels() {
		return seatModels;
	}

	public Point getSeatPosition(double scale, int index) {
		final PointFunction animation = (PointFunction) seatPositions.get(index);
		// Evaluated afresh on every call; the result is not stored.
		return animation.evaluate(scale);
	}

	/**
	 * for a given seat, evaluates its animation curve at <code>scale</code>
	 */
	public double getSeatAnimationValue(double scale, int index) {
		final SeatAnimationCurve animation = (SeatAnimationCurve) seatAnimations.get(index);
		// Gives the seat scale that SeatGroup passes to each seat's setScale.
		return animation.evaluate(scale);
	}
}
