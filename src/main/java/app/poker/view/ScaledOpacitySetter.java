/*
 * A Reporter that multiplies each reported Float by the seat layout's current scale and sets the
 * product as the card view's scale; for example 0.5 at layout scale 2 gives 1.0.
 */
package app.poker.view;

import animation.Reporter;
import app.poker.layout.SeatLayout;

final class ScaledOpacitySetter implements Reporter
{
	ScaledOpacitySetter(CardView cv, SeatLayout sg)
	{
		m_cardView = cv;
		m_scaleProvider = sg;
	}
	
	public void setScaledOpacity(Float opacity)
	{
		double scale = m_scaleProvider.getScale();
		m_cardView.setScale(opacity.floatValue() * scale);
	}
	
	@Override
	public void report(Object value)
	{ setScaledOpacity((Float) value); }
	
	private CardView m_cardView;
	private SeatLayout m_scaleProvider;
}
