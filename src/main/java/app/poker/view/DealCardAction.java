/*
 * When run, passes the DEAL_CARD effect to the factory's sound player through onViewModeChanged.
 */
package app.poker.view;

import sound.SoundEffect;

class DealCardAction implements Runnable
{
	DealCardAction(AnimationFactory uf)
	{
		m_outer = uf;
	}
	@Override
	public void run()
	{
		m_outer.soundPlayer.onViewModeChanged(SoundEffect.DEAL_CARD);	
	}

	final AnimationFactory m_outer;
}
