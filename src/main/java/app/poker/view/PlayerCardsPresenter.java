package app.poker.view;

import java.util.HashMap;
import java.util.Map;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.logging.Log;
import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;
import app.table.ClientInfo;
import app.table.Player;
import app.table.Table;
import credits.Credits;
import seating.SeatId;
import poker.CardList;
import poker.Hand;
import table.TableContext;
import tablemodel.SeatViewContext;
import tablemodel.StateListener;
import tablemodel.ViewSeatIndex;

/**
 * The Visual representation of player cards, the view is updated based on
 * the player state.
 */
public class PlayerCardsPresenter extends SeatViewContext implements
		HandEventListener, ClientStatusListener, StateListener, RotationListener
{
/**
 * View is updated based on player state change event, this information is passed to view.
 * Player state change event listener
 */
private final PlayerCardsListener eventListener;

/**
 * BoolForwardingListener event listener. This passes scheduler events to the view.
 */
private final BoolForwardingListener seatListener;

/**
 * Visual representation of player cards. 
 */
final TableView           view;

/**
 * Creates the presenter and registers it for events.
 */
public PlayerCardsPresenter(
        TableView view,
		TableContext context,
		EvreRioTracker seatMapping)
{
	super(context, seatMapping);

	this.view = view;
	this.eventListener = new PlayerCardsListener(this);
	this.seatListener = new BoolForwardingListener(this);
	
	setHandModel(context.getService());
	
	register();
}

/**
 * Registers this component to receive relevant events from the table
 * object. These should be matched with calls to {@link #unregister()}
 * to prevent memory leaks.
 */
private void register()
{
	// Adds the same five listeners that unregister removes; keep the two methods in step.
	Table table = getHand();
	table.getHandContext().addListener(this);
	table.addTableListener(this);
	table.addGameListener(this.eventListener);
	getSeatMapper().addListener(this);
	getTable().getPreferences().addListener(this.seatListener);
}

/**
 * Unregisters this component so that it won't receive events.
 */
public void unregister()
{
	Table table = getHand();
	table.getHandContext().removeListener(this);
	table.removeTableListener(this);
	table.removeGameListener(this.eventListener);
	getSeatMapper().removeListener(this);
	getTable().getPreferences().removeListener(this.seatListener);
}

@Override
public void onVisibilityChanged()
{
	// Hands and swap state are refreshed first, then community cards, then visibility.
	refreshAll();
	updateCommunityCards();
	updateViewVisibility();
}

@Override
public boolean isVisible() { return true; }

/**
 * Update player cards UI based on change in player client status
 * @param event Client status change event
 */
@Override
public void onClientStatus(ClientEvent event)
{
	// Other client event types are ignored.
	switch(event.getType())
	{
		case CONNECTED:
			updateViewVisibility();
			break;

		case PLAYER_SWAP_CARDS_LIST_CHANGED:
			updateSwapCards();
			break;
		
		case PLAYER_SWAP_CARDS_OPTION_CHANGED:
			updateSwapOption();
			break;
			
		default: break;
	}
}

/**
 * Update player cards UI based on change of hand event type
 * @param event HandEvent referers to event types like
 * 		COMMUNITY_CARDS_CHANGED, HAND_COMPLETE etc.
 */
@Override
public void onHandEvent(HandEvent event)
{
	switch(event.getType())
	{
		case COMMUNITY_CARDS_CHANGED: 
			updateCommunityCards();
			break;

		case HAND_COMPLETE:           
			onHandComplete();
			break;
		
		default:
	}
}

/**
 * if player client status connected then set players view
 * visibility. 
 */
final void updateViewVisibility()
{
	boolean connected = getHandState().isConnected();
	view.setVisible2(connected);
		
}

/**
 * Notifies when all players hands are known, sets the highlight
 * card for those players
 */
@Override
public void onStatesChanged(CardList bestHand)
{
	// Clears the showdown flag that onCardsShown set, then highlights and shows the best hand.
	resetForShowdown(bestHand);
}

@Override
public void onStateUpdated(SeatId from, Credits totalBet, int state, Credits auxBet)
{}

@Override
public void onSeatChanged(SeatId to)
{}

@Override
public void onCleared()
{}

/**
 * Update player cards option as per player hand state
 */
private void updateSwapOption()
{
	SeatId seatId = getHandState().getSeatIndex();
	// SeatId.NONE means this client has no seat, so there is no swap state to show.
	if(seatId == SeatId.NONE)
		return;

	boolean isOption = getHandState().getSwapCardsOption();
	view.setActive(convertSeat(seatId), isOption);
}

/**
 * Update swap card in hand based on hand state and refresh
 * player card UI
 */
private void updateSwapCards()
{
	SeatId seatId = getHandState().getSeatIndex();
	// Without the swap option there is no draw to show; the pocket cards stay as dealt.
	if(seatId == SeatId.NONE || !getHandState().getSwapCardsOption())
		return;

	// Shows the seated player's current pocket cards alongside the swap cards from the hand state.
	CardList pocketCards = getActivePlayer().getPocketCardsCopy();
	CardList newCards  = getHandState().getSwapCards();

	view.showDraw(convertSeat(seatId), pocketCards, newCards);
}

/**
 * update community cards in hand and send information
 * to view
  */
private void updateCommunityCards()
{
	CardList communityCards = getHand().getCommunityCards();
	Hand hand = new Hand(communityCards);
	view.showResult(hand);
}

/**
 * clears card view on handComplete event from server
 */
private void onHandComplete()
{
	Log.getInstance().debug(this,"Card action : clear on hand complete");
	view.reset();
}

/**
 *  When a player last card is open and show its hand, it will
 *  automatically highlight the player hand.
 * @param resultHand A player result pocket cards and communityCards 
 */
private void resetForShowdown(CardList resultHand)
{
	Log.getInstance().debug(this,"Card action : reset on show winning hand");
	view.setShowdown(false);	
	view.highlightHand(resultHand	);
	view.showHand(resultHand);
	view.updateHand(resultHand);	
}

private Player getActivePlayer()
{
	SeatId seatId = getHandState().getSeatIndex();
	return getHand().getSeat(seatId).getPlayer();
}

private ClientInfo getHandState()
{
	return getHand().getHandContext();
}

/**
 * Refreshes the hands and the swap cards state.
 */
private void refreshAll()
{
	collectHands();
	updateSwapOption();
	updateSwapCards();
}

/**
 * Walks every seat. Seats with no cards are cleared from the view and, if their total bet is
 * known, get a player update. handSize is the size of the last non-empty hand in SeatId.all()
 * order, or 0 if there is none.
 */
final void collectHands()
{
	// The hands collected as they are discovered.
	final Map cards = new HashMap();

	// Size of the last hand collected.
	int handSize = 0;

	for(SeatId index : SeatId.all())
	{
		// Collect the hand.
		final Player player = getHand().getSeat(index).getPlayer();

		final CardList cardList = player.getPocketCardsCopy();
		
		// Clear the view so that it doesn't display any remnant
		// cards.
		if(cardList.isEmpty())
		{
			view.clearPlayer(convertSeat(index));

			if(player.getTotalBet().isAllHidden() == false)
				this.eventListener.onPlayerUpdated(player);
			
		}
		else
		{
			cards.put(index, cardList);
			handSize = cardList.size();	
		}
		
	}
	showHands(cards, handSize, 0);
}

/**
 * Keys must be SeatId and values CardList, or the casts fail. Seats are converted to view indexes
 * and empty pockets are dropped before the map reaches the view.
 */
final void showHands(Map cards, int handSize, int lastMove)
{
	ViewSeatIndex logicalDealerPosition = getDealerPosition();
	Map convertedSeatMap = new HashMap();

	for(Object key : cards.keySet())
	{
		SeatId actualPosition = (SeatId) key;
		CardList pocket = (CardList) cards.get(actualPosition);
			
		ViewSeatIndex logicalSeat = convertSeat(actualPosition);
		
		if(!pocket.isEmpty())
			convertedSeatMap.put(logicalSeat.getIndex(), pocket);
	}
	
	view.showSeat(handSize, lastMove, logicalDealerPosition, convertedSeatMap);	
}

private ViewSeatIndex getDealerPosition()
{
	final SeatId dealerButton = getHand().getDealerButton();
	// With no valid dealer button, seat 0 is used as the dealer position.
	if(dealerButton.isValid())
		return convertSeat(dealerButton);
	else
		return convertSeat(SeatId.of(0));		
}

@Override
public void dismiss()
{
	onVisibilityChanged();
}

/**
 * A rotation moves every seat to another view index, so the hands and the board are drawn anew
 * in place.
 */
@Override
public void onRotationChanged()
{
	onVisibilityChanged();
}
}
