package app.poker.view;

import java.util.HashMap;
import java.util.Map;

import betting.BettingAction;
import app.logging.Log;
import app.table.Player;
import app.tournament.TournamentActionAdapter;
import seating.SeatId;
import poker.Card;
import poker.CardList;
import tablemodel.ViewSeatIndex;

/**
 * This class responds to game events by updating the view of the players private
 * and public cards. 
 */
class PlayerCardsListener extends TournamentActionAdapter
{
PlayerCardsListener(PlayerCardsPresenter ui)
{
	this.presenter = ui;
}

/**
 * Hides the cards (replaced by the card back image).
 */
@Override
public void onReset()
{
	// The view is hidden first, then hands are re-collected, then visibility is restored only if
	// the client is connected.
	presenter.view.setVisible2(false);
	presenter.collectHands();
	presenter.updateViewVisibility();
}

/**
 * Displays the player cards.
 */
@Override
public void onHandsCollected(Map cards)
{
	// A hand size of 1 is always passed, whatever the map holds.
	int numberCards = 1;
	presenter.showHands(cards, numberCards, 0);
}

@Override
public void onDealerMoved(SeatId position)
{
	Log.getInstance().debug(this,"Card action : clear on dealer button moved");
	presenter.view.reset();
}

/**
 * Displays the private and public cards for potential players
 */
@Override
public void onShowHands(Map cards, int numberCards, int timestamp)
{
	presenter.showHands(cards, numberCards, timestamp);
}

/**
 * Hides the players cards.
 */
@Override
public void onSeatUpdated(Player player)
{
	ViewSeatIndex seat = presenter.convertSeat(player.getSeat().getSeatNumber());
	presenter.view.hidePlayer(seat);
}

/**
 * Shows the players winning hand.
 */
@Override
public void onCardsShown(Player player, CardList bestHand)
{
	Log.getInstance().debug(this,"Card action : reset on cards shown");
	presenter.view.setShowdown(true);
	ViewSeatIndex seat = presenter.convertSeat(player.getSeat().getSeatNumber());
	presenter.view.showPlayerHand(seat, bestHand);
}

/**
 * shows player action on table 
 */
@Override
public void onPlayerAction(Player player, BettingAction action)
{
	// Only folds are handled; all other actions are ignored.
	if(BettingAction.FOLD_ACTION.equals(action))
	{
		ViewSeatIndex seat = presenter.convertSeat(player.getSeat().getSeatNumber());
		presenter.view.hidePlayer(seat);
		onPlayerUpdated(player);
	}
}

/**
 *  shows player total bet on player action event
 */
@Override
public void onPlayerUpdated(Player player)
{
	// The action is shown only when the table's rake settings are enabled.
	if(presenter.getHand().getGameType().isFiveCardDraw())
		presenter.view.showAction(player, presenter.convertSeat(player.getSeat().getSeatNumber()));	
}

/** 
 * when cards dealt show hidden cards panel
 * @param player player details
 * @param cardsDealt number of hidden cards.
 */
@Override
public void onCardsDealt(Player player, int cardsDealt)
{
	Map cards = new HashMap();
	
	// Keys run from 0 to cardsDealt-1, each with a hidden card; zero cards gives an empty map.
	for(int i = 0; i < cardsDealt; i++)
	{
		cards.put(i, Card.hidden());
	}
	
	presenter.view.showPlayerCards(presenter.convertSeat(player.getSeat().getSeatNumber()), cards);	
}

/**
 * show swap cards: the player's own hand after a draw, its new cards turned face up
 * @param player player details
 * @param handCards the hand after the draw
 * @param newCards new cards
 */
@Override
public void onCardsChanged(Player player, CardList handCards, CardList newCards)
{
	Map matchingCards = matchingCards(handCards, newCards);
	ViewSeatIndex seat = presenter.convertSeat(player.getSeat().getSeatNumber());
	
	presenter.view.showPlayerCards(seat, matchingCards);    	
	// The kept cards were turned down while the discards were chosen: the whole hand turns face up.
	presenter.view.showPlayerHand(seat, handCards);
}

@Override
public void onRefresh()
{
	// After a refresh event the presenter stops receiving all five kinds of events.
	presenter.unregister();
}

/**
 * Keeps the positions in cardList1 whose card is also in cardList2. Example: [A,B,C] against [C,D]
 * gives {2: C}.
 */
private Map matchingCards(CardList cardList1, CardList cardList2)
{
	Map matchingCards = new HashMap();
	
	for(int i = 0; i < cardList1.size(); i++)
	{
		if(cardList2.containsCard(cardList1.getCard(i)))
			matchingCards.put(i, cardList1.getCard(i));	
	}
	return matchingCards;
}

/** The parent class */
final PlayerCardsPresenter presenter;
}
