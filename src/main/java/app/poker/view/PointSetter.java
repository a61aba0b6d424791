/*
 * A Reporter that moves its card view to each reported Point through moveTo, so the card itself
 * lands there.
 */
package app.poker.view;

import java.awt.Point;

import animation.Reporter;

final class PointSetter implements Reporter
{
	PointSetter(CardView cv)
	{
		m_cardView = cv;
	}

	public void setPosition(Point p)
	{
		m_cardView.moveTo(p);
	}
	 
	@Override
	public void report(Object value)
	{ setPosition((Point)value); }

	private CardView m_cardView;
}
