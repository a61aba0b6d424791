package app.poker.view;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import app.job.GameType;
import app.swing.CardPressListener;
import util.Checks;
import poker.Card;

/**
 * Holds the card views for a set of pocket cards. These cards are
 * found by their index.
 */
public class PocketCards
{
/**
 * Every view starts hidden and sized to the card back image. Click listeners are created here but
 * attached only by setClickable(true).
 */
private PocketCards(int numberCards, DeckImageCache imageProvider)
{
	m_cardViews = new CardView[numberCards];
	m_cardClickListeners = new PocketCardClickListener[numberCards];
	for(int i = 0; i < m_cardViews.length; i++)
	{
		m_cardViews[i] = new CardView(imageProvider);
		m_cardViews[i].setVisible(false);
		Dimension size = imageProvider.getCardBackSize();
		m_cardViews[i].setCardSize(size);
		m_cardClickListeners[i] = new PocketCardClickListener(this, m_cardViews[i]);
	}
}

/**
 * The number of views equals the game type's hole cards. A null listener throws here, whereas
 * views built by create() have no listener, so they must not be made clickable.
 */
public static PocketCards createForSeat(
		GameType gameType, CardPressListener listener, DeckImageCache imageProvider)
{
	int numCards = gameType.getHoleCards();
	PocketCards cards = new PocketCards(numCards, imageProvider);
	cards.setListener(listener);

	return cards;
}

public static PocketCards create(DeckImageCache imageProvider, int numberCards)
{
	return new PocketCards(numberCards, imageProvider);
}

private void setListener(CardPressListener listener)
{
	if(listener == null)
		throw new IllegalArgumentException("Cannot notify card change events to a null listener.");
	
	m_listener= listener;
}

/**
 * Returns the card view for the player card.
 * @param index of the player card
 * @return the player card view.
 */
public CardView getCard(int index)
{
	// Only the upper bound is checked; a negative index fails at the array access.
	Checks.check(index < m_cardViews.length,
			"Trying to access a pocket card that do not exist. Number of pocket cards: "
			+ m_cardViews.length + ", trying to access card index: " + index);
	
	return m_cardViews[index];
}

/**
 * Returns the number cards.
 * @return the number of player cards
 */
public int getCardCount() { return m_cardViews.length; }

/**
 * Hides all the player cards and resets them.
 */
public void hideAll()
{
	// Unlike hideCards, this also resets each view to Card.HIDDEN, opacity 1 and darkness 0.
	for(CardView cv : m_cardViews)
	{
		cv.setVisible(false);
		cv.reset();
	}
}

public void setClickable(boolean clickable)
{
	for(PocketCardClickListener listener : m_cardClickListeners)
	{
		listener.setListening(clickable);
	}
	
}

/**
 * Returns the views whose card matches none of skipCards, in view order. An empty skipCards
 * returns every view.
 */
public CardView[] getCardsNotIn(Card[] skipCards)
{
	List<CardView> views = new ArrayList<CardView>();
	
	for(CardView view : m_cardViews)
	{
		boolean skip = false;
		for(Card card : skipCards)
		{
			if(view.isCard(card))
			{
				skip = true;
			}
		}
		if(!skip)
			views.add(view);
	}
		
	return views.toArray(new CardView[views.size()]);
}

public void repaintAll()
{
	for(CardView cardView : m_cardViews)
	{
		cardView.repaint();
	}
}

public void hideCards()
{
	setCardsVisible(false);
}

private void setCardsVisible(boolean visible)
{
	for(CardView view : m_cardViews)
	{
		view.setVisible(visible);
	}
}

/**
 * The card views.
 */
private CardView[] m_cardViews;

private PocketCardClickListener[] m_cardClickListeners;

CardPressListener m_listener;
}
