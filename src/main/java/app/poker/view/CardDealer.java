/*
 * Builds card animations through the AnimationFactory and hands them to the ModifierRunner, either
 * to named queues (one per seat, plus the board) or directly with add. Every animation reads
 * positions from the shared SeatLayout, and board and seat-slot work also uses the
 * CardSlotAllocator, so setScale must keep the two in step. Deals are staggered with a delay of 1
 * + n * m_dealSpread. Nothing here starts the runner except finish, which is called once the
 * animations are added.
 */
package app.poker.view;

import java.awt.Point;
import java.util.Map;

import animation.AnimationGroup;
import animation.Modifier;
import animation.ModifierGroup;
import animation.ModifierRunner;
import animation.QueueKey;
import app.layout2.PointFunction;
import app.poker.layout.CardSlotAllocator;
import app.poker.layout.MoveToSeatAnimation;
import app.poker.layout.RaiseAnimation;
import app.poker.layout.SeatLayout;
import app.poker.layout.SetPositionAnimation;
import app.view.seat.LocationProvider;
import poker.Card;
import poker.CardList;
import tablemodel.ScaleFunction;

public class CardDealer 
{
	public CardDealer(SeatLayout geometry ,LocationProvider locationProvider, ScaleFunction playerCardProvider, 
								  	  PointFunction[] seatLoactions, double scale, AnimationFactory animationFactory,
									  ModifierRunner modifierRunner)
	{		
		m_geometry   =  geometry;
		m_animations = modifierRunner;
		// The allocator takes the location provider, seat locations, scale function and initial
		// scale; m_geometry is passed unchanged into each factory call below.
		m_layout = new CardSlotAllocator(locationProvider, seatLoactions, playerCardProvider, scale);
		m_animationFactory = animationFactory;
	}
	
	public void dealRound(PocketCards cardViews, CardList collectedCards, int seatOfDealer)
	{
		// Collected card itr is paired with view itr, so cardViews must hold at least
		// collectedCards.size() views or getCard fails its index check.
		ModifierGroup cards = new ModifierGroup();
		for(int itr = 0; itr < collectedCards.size(); itr++)
		{
			final Card card = collectedCards.getCard(itr);
			final CardView cardView = cardViews.getCard(itr);			
			final Modifier modifier = m_animationFactory.createCollectAnimation(m_geometry, cardView, card, seatOfDealer, itr);			
			cards.add(modifier);
		}
		// All collect animations go as one group into the dealer seat's queue.
		m_animations.addToQueue(seatTarget(seatOfDealer), cards);		
	}
	
	private QueueKey seatTarget(int seatIndex)
	{
		// Seat 3 yields the name "seat3", so the same seat index always yields the same queue
		// name.
		return new QueueKey("seat" + seatIndex);
	}
	
	public void dealCard(CardView cardView, Card card, int seat, int cardSlot, int numberOfDeal)
	{
		final AnimationGroup modifierGroup = m_animationFactory.createDealAnimation(m_geometry, cardView, card, seat, cardSlot);
		// The stagger grows by 50 per deal: numberOfDeal 0 gives 1, and numberOfDeal 2 gives 101.
		final Modifier     modifier        = m_animationFactory.createDelayedAnimation(1 + numberOfDeal * m_dealSpread, modifierGroup);			
		m_animations.add(modifier);	
	}
	
	public void dealBoardCards(Card[] cards, PocketCards cardViews)
	{		
		// assignCards returns how many board cards were already placed; only the cards from that
		// index on are animated.
		final int numberOfExistingCards = m_layout.assignCards(cards, cardViews);
		
		ModifierGroup cardsToMove = new ModifierGroup();
		
		for(int itr = numberOfExistingCards; itr < cards.length; itr++)
		{
			CardView cardView = cardViews.getCard(itr);
			// The second index counts new cards from zero: with 3 existing and 5 cards, itr 3 and
			// 4 pass 0 and 1.
			Modifier mod = m_animationFactory.createWinAnimation(cardView, itr, itr - numberOfExistingCards,
					                                             m_layout, m_geometry);
			cardsToMove.add(mod);			
		}
		m_animations.addToQueue(QueueKey.BOARD, cardsToMove);				
	}
	
	public void dealCardsTo(int seat, PocketCards targetCards, Map newCards)
	{
		final ModifierGroup dealCardsAnimation = new ModifierGroup();
				
		int numberOfNewCards = 0;
		
		// Keys must be Integer slot indexes and values Card, or the casts throw; the delay follows
		// the map's iteration order, not the slot numbers.
		for(Object key : newCards.keySet())
		{
			final Integer cardIndex = (Integer) key;
			final Card  card    = (Card) newCards.get(cardIndex);
			final CardView cardView = targetCards.getCard(cardIndex);
					
			// The first card visited gets delay 1, the next 51, and so on.
			final Modifier move = buildCardMotion(cardView, card, seat, cardIndex, 1 + numberOfNewCards * m_dealSpread);
			dealCardsAnimation.add(move);
			numberOfNewCards++;
		}
			
		m_animations.addToQueue(seatTarget(seat), dealCardsAnimation);		
	}
	
	private Modifier buildCardMotion(CardView cardView, Card card, int seat, int cardslot,long delay)
	{
		final Modifier flip = m_animationFactory.createFlipAnimation(m_geometry, cardView, card, seat, cardslot);	
		// The flip only starts after the given delay.
		return m_animationFactory.createDelayedAnimation(delay, flip);
	}	
	
	public void dealFaceCard(CardView card, int seat, int index, int numberOfDeal)
	{
		final AnimationGroup modifier = m_animationFactory.createMoveAnimation(m_geometry, card, seat, index);			
		// Staggered like dealCard, so face cards dealt together appear one after another.
		final Modifier delay = m_animationFactory.createDelayedAnimation(1 + numberOfDeal * m_dealSpread, modifier);
		m_animations.add(delay);			
	}
	
	public void moveCard(CardView card, int seat, int index)
	{
		final Point seatPoint = m_geometry.getSeatPoint(seat, index);		
		final int depth = m_geometry.getSeatZOrder(index);	
		// The path ends below the seat point by the slot's z-order depth, which depends on the
		// slot index alone.
		final Point offsetPoint = new Point(seatPoint.x, seatPoint.y + depth);
		
		final Modifier slide = m_animationFactory.createPathAnimation(
				card, seatPoint, offsetPoint);		
		
		m_animations.add(slide);			
	}
	
	public void flyCardTo(CardView card, int slot)
	{
		final Point slotPoint = m_layout.getSlotPoint(slot);		
		// AWT y grows downward, so subtracting 10 lifts the card 10 pixels above its slot.
		final Point raisedPoint = new Point(slotPoint.x, slotPoint.y - 10);	
		
		final Modifier slide = m_animationFactory.createPathAnimation(
				card, slotPoint, raisedPoint);				
		
		m_animations.add(slide);
	}

	public void discardCard(CardView cardView)
	{
		final Modifier fadeAnimation = m_animationFactory.createFadeAnimation(cardView);
		m_animations.add(fadeAnimation);			
	}
	
	public void highlightCard(CardView card, int seat, int cardSlot)
	{
		final Modifier raise = new RaiseAnimation(m_geometry, card, seat, cardSlot);		
		m_animations.add(raise);				
	}
	
	public void flashCard(CardView card, int seat, int cardSlot)
	{
		final Modifier moveToSeat = new MoveToSeatAnimation(m_geometry, card, seat, cardSlot);
		m_animations.add(moveToSeat);		
	}

	public void showCard(CardView card, int seat, int cardSlot, boolean instant)
	{
		final Point target = m_geometry.getSeatPoint(seat, cardSlot);
		final double scaleFactor = m_geometry.getScale();
		final Modifier positionCard = new SetPositionAnimation(card, target, (float) scaleFactor);
		
		// An instant show calls update2 now instead of handing the animation to the runner.
		if(instant)
			positionCard.update2();
		else 
			m_animations.add(positionCard);
	}

	public void showSeatCard(CardView card, int cardSlot, boolean instant)
	{
		final Point target = m_layout.getSlotPoint(cardSlot);
		// Unlike showCard, the size comes from the allocator's per-slot scale rather than the seat
		// layout's scale.
		final double scaleFactor = m_layout.getSlotScale(cardSlot);
		final Modifier positionCard = new SetPositionAnimation(card, target, (float) scaleFactor);
		
		if(instant)
			positionCard.update2();
		else 
			m_animations.add(positionCard);
	}

	public void setScale(double scale)
	{
		// Both holders of the scale are updated, so seat and slot positions stay consistent.
		m_geometry.setScale(scale);
		m_layout.setScale(scale);
	}
	
	public Point getPoint(int index)
	{
		return m_geometry.getSeatPointForRow(index);
	}
	
	public void finish()
	{
		// Starts the runner on whatever was added or queued by the calls above.
		m_animations.start();		
	}
	
	public void enqueue(AnimationGroup animation)
	{
		m_animations.add(animation);
	}
	/**
	 * Delay step between consecutive deals, used by dealCard, dealFaceCard and dealCardsTo.
	 */
	final private int m_dealSpread = 50;
	
	private SeatLayout m_geometry;
	private CardSlotAllocator m_layout;
	
	private ModifierRunner m_animations;
	private final AnimationFactory m_animationFactory;
}
