/*
 * Fills a PocketCards group from a card array and remembers how many cards it has already
 * assigned, so repeated calls set up only the newly added views. It also holds an origin provider
 * and per-slot point functions with a scale function, all evaluated at the scale last given to the
 * constructor or setScale.
 */
package app.poker.layout;

import app.layout2.PointFunction;
import app.poker.view.CardView;
import app.poker.view.PocketCards;
import app.view.seat.LocationProvider;
import poker.Card;
import tablemodel.ScaleFunction;

import java.awt.Point;

public class CardSlotAllocator {
	private int assignedCount = 0;
	private LocationProvider locationProvider;
	private PointFunction[] pointFunctions;
	private ScaleFunction scaleFunction;
	private double scale;

	public CardSlotAllocator(LocationProvider origin,
			PointFunction[] positions, ScaleFunction scalePosition, double scale) {
		this.locationProvider = origin;
		this.pointFunctions = positions;
		this.scaleFunction = scalePosition;
		this.scale = scale;
	}

	public Point getOrigin() {
		return locationProvider.getLocation();
	}

	public Point getSlotPoint(int index) {
		return pointFunctions[index].evaluate(Double.valueOf(scale));
	}

	/**
	 * The index is not read: every slot gets the scale function's value at the current scale.
	 */
	public double getSlotScale(int index) {
		return scaleFunction.evaluate(scale);
	}

	/**
	 * Starts at the count from the previous call and returns that count, so the caller learns the
	 * first new index; e.g. after 2 cards, a 5-card array sets views 2 to 4 visible at opacity 0
	 * and returns 2. If the array is not longer than the stored count, the first loop does
	 * nothing.
	 */
	public int assignCards(Card[] cards, PocketCards pocketCards) {
		int startWith = assignedCount;
		for (int i = assignedCount; i < cards.length; i++) {
			Card card = cards[i];
			CardView c = pocketCards.getCard(i);
			c.setCard(card);
			c.setVisible(true);
			c.setOpacity(0.0F);
			c.setDarkness(0.0F);
		}
		// Views past the array's end are blanked and hidden, so a shorter array clears leftover
		// cards.
		for (int i = cards.length; i < pocketCards.getCardCount(); i++) {
			CardView c = pocketCards.getCard(i);
			c.setCard(Card.HIDDEN);
			c.setOpacity(0.0F);
			c.setVisible(false);
			c.setDarkness(0.0F);
		}
		assignedCount = cards.length;
		return startWith;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}
}
