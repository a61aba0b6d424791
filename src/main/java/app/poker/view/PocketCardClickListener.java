/*
 * Forwards a mouse press on one card view to the owning PocketCards listener, together with the
 * card that view shows at that moment. setListening attaches or detaches this listener.
 */
package app.poker.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PocketCardClickListener extends MouseAdapter
{
	public PocketCardClickListener(PocketCards owner, CardView card)
	{
		m_outer = owner;
		m_card = card;
	}
	
	public void setListening(boolean listening)
	{
		if(listening)
			m_card.addMouseListener(this);
		else
			m_card.removeMouseListener(this);
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		m_outer.m_listener.onCardPressed(m_card.getCard());
	}
	
	final PocketCards m_outer;
	private CardView  m_card;
}
