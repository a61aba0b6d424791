/*
 * Connects game table events to the TableComponent layer. Each TableView callback turns seat
 * indices and card lists into calls on that layer, and card presses on the layer go to the game
 * table listener. The constructor registers for card presses, deck-type changes and, through a
 * ModeChangeListener, view-mode changes, then applies the current mode. dispose removes those
 * registrations and stops dealing. Every callback casts getLayer() to TableComponent, so the layer
 * set in the constructor must stay one.
 */
package app.poker.view;

import app.prefs3.Preferences;
import app.prefs3.PreferencesListener;
import app.prefs3.ViewMode;
import seating.SeatId;
import app.evrerio.EvreRioTracker;
import app.swing.CardPressListener;
import app.table.Player;
import app.view.PanelLayer;
import poker.Card;
import poker.CardList;
import poker.Hand;
import poker.game.GameTableListener;
import table.TableContext;
import tablemodel.SeatActivationListener;
import tablemodel.ViewSeatIndex;

import java.util.Map;

public class TablePresenter extends PanelLayer implements CardPressListener,
		SeatActivationListener, TableView, DeckTypeChangeListener {
	private GameTableListener chipModel;
	private TableContext tableState;
	private DeckImageCache listenerRegistry;
	private EvreRioTracker seatSource;
	private Preferences modeSource;
	private final PreferencesListener modeListener;

	public TablePresenter(TableComponent component,
			GameTableListener tableListener, TableContext tableState,
			DeckImageCache listenerRegistry, EvreRioTracker seatSource,
			Preferences modeSource) {
		super(false, PanelLayer.ZORDER_10, tableState.getMessageFormatter());
		this.chipModel = tableListener;
		this.tableState = tableState;
		this.listenerRegistry = listenerRegistry;
		this.seatSource = seatSource;
		this.modeSource = modeSource;
		// The component must send presses here before any game event arrives; the current mode is
		// applied at once so the layout is right before any mode change.
		component.setCardPressListener(this);
		listenerRegistry.addListener(this);
		setLayer(component);
		setController(new PlayerCardsPresenter(this, tableState, seatSource));
		modeListener = new ModeChangeListener(this, component);
		modeSource.addListener(modeListener);
		component.setLayoutLocked(modeSource.getViewMode() == ViewMode.NORMAL);
	}

	@Override
	public void notifyController() {
		super.notifyController();
		((TableComponent) getLayer()).setVisible(true);
	}

	/**
	 * Whatever the flag, the call finishes any dealing on the component.
	 */
	@Override
	public void setVisible2(boolean value) {
		((TableComponent) getLayer()).finishDealing();
	}

	@Override
	public void showResult(Hand result) {
		Card[] resultCards = result.getCards();
		((TableComponent) getLayer()).dealBoardCards(resultCards);
	}

	/**
	 * Board cards outside the hand are discarded before the hand's cards fly, so only the hand
	 * remains in place.
	 */
	@Override
	public void showHand(CardList hand) {
		Card[] handCards = hand.toArray();
		((TableComponent) getLayer()).discardBoardCardsNotIn(handCards);
		((TableComponent) getLayer()).flyBoardCards(handCards);
	}

	@Override
	public void showPlayerHand(ViewSeatIndex seatId, CardList hand) {
		((TableComponent) getLayer()).dealRound(seatId.getIndex(), hand);
	}

	/**
	 * Deals one card per round to each seat that has an entry in the map, going round the table
	 * from the seat after startSeatId. With 6 seats, start 3, and seats 1 and 5 in the map, round
	 * 0 deals seat 5 at pos 0 and seat 1 at pos 1, and round 1 continues at pos 2. Row is
	 * roundOffset plus the round.
	 */
	@Override
	public void showSeat(int roundCount, int roundOffset,
			ViewSeatIndex startSeatId, Map playerCardMap) {
		CardList seatCards = null;
		Card card = null;
		// deal one card per round to each occupied seat, starting after the given seat
		int seatIndex = startSeatId.getIndex() + 1;
		int pos = 0;
		for (int r = 0; r < roundCount; r++)
			for (int i = 0; i < SeatId.count(); i++) {
				// The modulo wraps past the last seat, including when the start seat is the last
				// one.
				int playerNumber = (seatIndex + i) % SeatId.count();
				seatCards = (CardList) playerCardMap.get(playerNumber);
				// Empty seats are skipped without advancing pos, so pos counts only dealt cards.
				if (seatCards != null) {
					card = seatCards.getCard(r);
					((TableComponent) getLayer()).dealCard(playerNumber,
							roundOffset + r, pos, card);
					pos++;
				}
			}
	}

	/**
	 * Passes every card of the seat, in slot order, to the dealer's dealFaceCard.
	 */
	@Override
	public void hidePlayer(ViewSeatIndex seatIndex) {
		((TableComponent) getLayer()).showSeatCards(seatIndex.getIndex());
	}

	@Override
	public void showAction(Player player, ViewSeatIndex seatId) {
		CardList chips = player.getTotalBet();
		((TableComponent) getLayer()).updateSeat(seatId, chips);
	}

	@Override
	public void clearPlayer(ViewSeatIndex seat) {
		((TableComponent) getLayer()).clearSeat(seat.getIndex());
	}

	@Override
	public void showPlayerCards(ViewSeatIndex seat, Map handMap) {
		((TableComponent) getLayer()).dealCardsTo(seat.getIndex(), handMap);
	}

	@Override
	public void setShowdown(boolean showdown) {
		((TableComponent) getLayer()).setAllCardsVisible(showdown);
	}

	/**
	 * Showing all cards first also finishes the dealer, so no running deal outlasts the hide.
	 */
	@Override
	public void reset() {
		((TableComponent) getLayer()).setAllCardsVisible(true);
		((TableComponent) getLayer()).hideAllCards();
	}

	@Override
	public void updateHand(CardList cards) {
		Card[] cardArr = cards.toArray();
		((TableComponent) getLayer()).moveCards(cardArr);
	}

	/**
	 * Seat cards outside the given hand go to the dealer's discard.
	 */
	@Override
	public void highlightHand(CardList hand) {
		Card[] highlightedCards = hand.toArray();
		((TableComponent) getLayer()).discardSeatCardsNotIn(highlightedCards);
	}

	@Override
	public void setActive(ViewSeatIndex seatIndex, boolean value) {
		((TableComponent) getLayer())
				.setSeatClickable(seatIndex.getIndex(), value);
	}

	/**
	 * Index i is the seat's slot position: a card still in the new hand is highlighted and a
	 * replaced one flashes.
	 */
	@Override
	public void showDraw(ViewSeatIndex seatIndex, CardList oldCards,
			CardList newCards) {
		for (int i = 0; i < oldCards.size(); i++) {
			if (newCards.containsCard(oldCards.getCard(i)))
				((TableComponent) getLayer()).highlightSeatCard(seatIndex
						.getIndex(), i);
			else
				((TableComponent) getLayer()).flashSeatCard(seatIndex
						.getIndex(), i);
		}
	}

	@Override
	public void onCardPressed(Card card) {
		chipModel.onPlayerCardUpdated(tableState.getTable(), card);
	}

	/**
	 * Undoes each constructor registration, then stops any running deal.
	 */
	@Override
	public void dispose() {
		((PlayerCardsPresenter) getController()).unregister();
		listenerRegistry.removeListener(this);
		modeSource.removeListener(modeListener);
		((TableComponent) getLayer()).stopDealing();
	}

	@Override
	public void onDeckTypeChanged() {
		((TableComponent) getLayer()).layoutSeats();
	}

	/**
	 * Applies only to the local seat and not in five-card draw; it shows the client player's total
	 * bet at that seat.
	 */
	@Override
	public void onSeatActivated(ViewSeatIndex seat) {
		if (!isLocalSeat(seat) || tableState.getGameType().isFiveCardDraw())
			return;
		CardList chips = tableState.getTable().getClientPlayer()
				.getTotalBet();
		((TableComponent) getLayer()).updateSeat(seat, chips);
	}

	@Override
	public void onSeatDeactivated(ViewSeatIndex seat) {
		if (isLocalSeat(seat) && !tableState.getGameType().isFiveCardDraw())
			((TableComponent) getLayer()).resetSeatView(seat.getIndex());
	}

	/**
	 * The real seat is converted to a view index by the controller before comparing, since callers
	 * pass view indices.
	 */
	private boolean isLocalSeat(ViewSeatIndex seat) {
		return ((PlayerCardsPresenter) getController()).convertSeat(
				seatSource.getRealSeat()).equals(seat);
	}
}
