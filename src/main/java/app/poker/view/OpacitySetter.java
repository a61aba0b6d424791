/*
 * A Reporter that sets each reported value, which must be a Float, as its card view's opacity.
 */
package app.poker.view;

import animation.Reporter;

final class OpacitySetter implements Reporter
{
	
	OpacitySetter(CardView cv)
	{
		m_cardView = cv;
	}
	
	public void setOpacity(Float opacity)
	{
		m_cardView.setOpacity(opacity.floatValue());
	}
	
	@Override
	public void report(Object value)
	{ setOpacity((Float) value); }
	
	private CardView m_cardView;
}
