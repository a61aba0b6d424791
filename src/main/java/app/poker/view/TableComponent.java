/*
 * Swing layer that owns every card view on a table: the board cards, a set of per-seat views drawn
 * by CardRowPainter, and the per-seat player slots. A CardDealer and SeatLayout handle placement
 * and animation. setUp must run before the other methods, since it builds the objects they use.
 * Public methods map a seat or board request to the right views and pass them to the dealer. Scale
 * and mode changes update the layout, then show every card again.
 */
package app.poker.view;

import animation.ModifierRunner;
import app.job.GameType;
import app.layout2.PointFunction;
import app.model.convert.LayoutConstants;
import app.poker.layout.SeatLayout;
import app.swing.CardPressListener;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.BufferedLayer;
import app.view.seat.LocationProvider;
import poker.Card;
import poker.CardList;
import tablemodel.ViewSeatIndex;

import java.awt.Point;
import java.awt.Component;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableComponent extends BufferedLayer {
	private CardRowPainter seatViews;
	private PocketCards[] playerSlots;
	private PocketCards communityCards;
	private CardDealer cardRenderer;
	CardPressListener listener;
	/**
	 * Player slots report presses through this listener; the views given to CardRowPainter get a
	 * SilentListener instead.
	 */
	private CardPressListener defaultListener = new ForwardingListener(this);
	/**
	 * The seat layout and the dealer share this as their origin, so setLocationOverride changes
	 * both at once.
	 */
	private OverridableLocator layoutSource = new OverridableLocator(this);
	PointFunction stackView;
	private SeatLayout seatLayoutRef;

	public TableComponent(ComponentFactory factory) {
		super(false, factory, new DefaultButtonFactory());
	}

	public void setUp(LayoutData layoutData, GameType gameType,
			DeckImageCache imageCache, AnimationFactory animationFactory,
			ModifierRunner modifierRunner) {
		// Starts at the unscaled content bounds; resizeToScale later sets the scaled size.
		setBounds(LayoutConstants.CONTENT_BOUNDS);
		seatLayoutRef = new SeatLayout(gameType, layoutSource, layoutData
				.getWeights(), layoutData.getFrontPositions(), layoutData
				.getBounds(), imageCache.getCardBackSize(), layoutData
				.getBackPositions(), layoutData.getExtraPositions(),
				getScale());
		cardRenderer = new CardDealer(seatLayoutRef, layoutSource, layoutData
				.getWeights(), layoutData.getCenterPositions(),
			getScale(), animationFactory, modifierRunner);
		communityCards = PocketCards.create(imageCache, gameType.getBoardCards());
		addPocketCards(communityCards);
		// The number of front positions sets the seat count, and both per-seat arrays are sized
		// from it.
		int seatCount = layoutData.getFrontPositions().length;
		// These views form a second set per seat, separate from playerSlots, and are only drawn
		// through CardRowPainter; both sets are added to this layer.
		PocketCards[] holeCards = createSeatCards(gameType, imageCache,
				seatCount, new SilentListener(this));
		seatViews = new CardRowPainter(seatLayoutRef, holeCards, cardRenderer,
				animationFactory);
		playerSlots = new PocketCards[seatCount];
		for (int i = 0; i < playerSlots.length; i++) {
			PocketCards cards = PocketCards.createForSeat(gameType, defaultListener, imageCache);
			playerSlots[i] = cards;
			addPocketCards(playerSlots[i]);
		}
		stackView = layoutData.getPivot();
	}

	private PocketCards[] createSeatCards(GameType gameType,
			DeckImageCache imageCache, int seatCount, CardPressListener listener) {
		PocketCards[] cards = new PocketCards[seatCount];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = PocketCards.createForSeat(gameType, listener, imageCache);
			addPocketCards(cards[i]);
		}
		return cards;
	}

	private void addPocketCards(PocketCards cards) {
		for (int i = 0; i < cards.getCardCount(); i++) {
			add(cards.getCard(i));
		}
	}

	/**
	 * Puts the seats' views on this layer, behind the cards.
	 */
	public void setSeats(List seats) {
		for (Object seat : seats) {
			add((Component) seat);
		}
	}

	public void setCardPressListener(CardPressListener listener) {
		this.listener = listener;
	}

	public void setLocationOverride(LocationProvider provider) {
		layoutSource.setOverride(provider);
	}

	public Point getPoint(int position) {
		return cardRenderer.getPoint(position);
	}

	public void finishDealing() {
		cardRenderer.finish();
	}

	public void dealBoardCards(Card[] cards) {
		cardRenderer.dealBoardCards(cards, communityCards);
	}

	/**
	 * Each board view whose card is absent from the array goes to the dealer's discard.
	 */
	public void discardBoardCardsNotIn(Card[] cards) {
		Iterator discardIter = Arrays.asList(communityCards.getCardsNotIn(cards)).iterator();
		while (discardIter.hasNext()) {
			CardView cardView = (CardView) discardIter.next();
			cardRenderer.discardCard(cardView);
		}
	}

	/**
	 * A board view holding one of the given cards flies to its own index, so cards keep their
	 * board order.
	 */
	public void flyBoardCards(Card[] cards) {
		for (int i = 0; i < communityCards.getCardCount(); i++) {
			CardView cardView = communityCards.getCard(i);
			if (cardView.containsCard(cards))
				cardRenderer.flyCardTo(cardView, i);
		}
	}

	public void dealRound(int seatIndex, CardList cards) {
		PocketCards pocketCards = playerSlots[seatIndex];
		cardRenderer.dealRound(pocketCards, cards, seatIndex);
	}

	/**
	 * The row picks the view in the seat's slot; pos is passed through for the dealer's order, as
	 * a running count from TablePresenter.showSeat.
	 */
	public void dealCard(int seatIndex, int row, int pos, Card card) {
		PocketCards seat = playerSlots[seatIndex];
		CardView c = seat.getCard(row);
		cardRenderer.dealCard(c, card, seatIndex, row, pos);
	}

	/**
	 * Scans all seats and all their views and moves each one whose card is in the array, giving
	 * the dealer its seat and slot index.
	 */
	public void moveCards(Card[] cards) {
		for (int i = 0; i < playerSlots.length; i++) {
			PocketCards cardSeat = playerSlots[i];
			for (int j = 0; j < cardSeat.getCardCount(); j++) {
				CardView cardView = cardSeat.getCard(j);
				if (cardView.containsCard(cards))
					cardRenderer.moveCard(cardView, i, j);
			}
		}
	}

	public void discardSeatCardsNotIn(Card[] cards) {
		PocketCards[] arrayOfPocketCards = playerSlots;
		for (PocketCards cardBox : arrayOfPocketCards) {
			for (CardView cardView : cardBox.getCardsNotIn(cards)) {
				cardRenderer.discardCard(cardView);
			}
		}
	}

	/**
	 * The dealer is finished before any card is shown or hidden; onFractionChanged,
	 * setLayoutLocked and the presenter's reset rely on this to redraw every card.
	 */
	public void setAllCardsVisible(boolean visible) {
		cardRenderer.finish();
		setSeatCardsVisible(visible);
		setBoardCardsVisible(visible);
	}

	public void setSeatCardsVisible(boolean visible) {
		for (int i = 0; i < playerSlots.length; i++) {
			PocketCards cardSeat = playerSlots[i];
			for (int j = 0; j < cardSeat.getCardCount(); j++) {
				CardView cardView = cardSeat.getCard(j);
				cardRenderer.showCard(cardView, i, j, visible);
			}
		}
	}

	/**
	 * Board cards go through showSeatCard with their board index in place of a seat.
	 */
	public void setBoardCardsVisible(boolean visible) {
		for (int j = 0; j < communityCards.getCardCount(); j++) {
			CardView c = communityCards.getCard(j);
			cardRenderer.showSeatCard(c, j, visible);
		}
	}

	/**
	 * pos rises with j, so each card's dealing order equals its slot index.
	 */
	public void showSeatCards(int seatIndex) {
		PocketCards cardSeat = playerSlots[seatIndex];
		int pos = 0;
		for (int j = 0; j < cardSeat.getCardCount(); j++) {
			CardView card = cardSeat.getCard(j);
			cardRenderer.dealFaceCard(card, seatIndex, j, pos);
			pos++;
		}
	}

	public void clearSeat(int seatIndex) {
		playerSlots[seatIndex].hideAll();
		seatViews.resetSeat(seatIndex);
	}

	public void dealCardsTo(int seatIndex, Map handMap) {
		PocketCards seat = playerSlots[seatIndex];
		cardRenderer.dealCardsTo(seatIndex, seat, handMap);
	}

	/**
	 * Empties every player slot, refreshes the row painter for all seats, then clears the board.
	 */
	public void hideAllCards() {
		for (PocketCards playerSlot : playerSlots) {
			playerSlot.hideAll();
		}
		seatViews.refreshAll();
		communityCards.hideAll();
	}

	public void highlightSeatCard(int seatIndex, int cardIndex) {
		CardView card = playerSlots[seatIndex].getCard(cardIndex);
		cardRenderer.highlightCard(card, seatIndex, cardIndex);
	}

	public void flashSeatCard(int seatIndex, int cardIndex) {
		CardView card = playerSlots[seatIndex].getCard(cardIndex);
		cardRenderer.flashCard(card, seatIndex, cardIndex);
	}

	public void setSeatClickable(int seatIndex, boolean value) {
		playerSlots[seatIndex].setClickable(value);
	}

	/**
	 * Order matters: the layer is resized and the dealer rescaled before all cards are shown
	 * again, so they are placed for the new scale.
	 */
	@Override
	public void onFractionChanged(double scale) {
		super.onFractionChanged(scale);
		resizeToScale(scale);
		cardRenderer.setScale(scale);
		setAllCardsVisible(true);
	}

	/**
	 * Casts truncate; e.g. a content width of 1000 at scale 0.75 gives 750.
	 */
	private void resizeToScale(double scale) {
		setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * scale),
				(int) (LayoutConstants.CONTENT_BOUNDS.height * scale));
	}

	public void layoutSeats() {
		communityCards.repaintAll();
		for (PocketCards playerSlot : playerSlots) {
			playerSlot.repaintAll();
		}
	}

	public void updateSeat(ViewSeatIndex seatId, CardList chips) {
		seatViews.update(seatId, chips);
	}

	public void resetSeatView(int seatIndex) {
		seatViews.resetSeat(seatIndex);
	}

	public void stopDealing() {
		cardRenderer.finish();
	}

	/**
	 * A locked layout turns on mirrored hold'em placement; every card is then shown again so it
	 * takes the new position.
	 */
	public void setLayoutLocked(boolean value) {
		seatLayoutRef.setMirrored(value);
		setAllCardsVisible(true);
	}
}
