/*
 * A Reporter that passes each reported Float to the card view's setTilt, which wraps it into
 * range.
 */
package app.poker.view;

import animation.Reporter;

final class TiltSetter implements Reporter
{
	
	TiltSetter(CardView cv)
	{
		m_cardView = cv;
	}
	
	public void setTilt(Float tilt)
	{
		m_cardView.setTilt(tilt.floatValue());
	}
	
	@Override
	public void report(Object value)
	{ setTilt((Float) value); }
	
	private CardView m_cardView;
}
