/*
 * A Reporter that applies each reported Float to its card view as a rotation in radians, widened
 * to double.
 */
package app.poker.view;

import animation.Reporter;

final class RotationSetter implements Reporter
{
	RotationSetter(CardView cv)
	{
		m_cardView = cv;
	}
	
	 public void setRotation(Float rotation)
	 { m_cardView.setRotation((double) rotation.floatValue()); }
	 
	 @Override
	public void report(Object value)
	 { setRotation((Float)value); }

	private CardView m_cardView;
}
