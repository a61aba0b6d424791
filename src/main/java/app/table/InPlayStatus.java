/*
 * Mutable holder for an InPlayState that starts UNDEFINED; isInHand is true only for IN_HAND, so
 * UNDEFINED reads as not in hand.
 */
package app.table;

public class InPlayStatus
{
	private InPlayState	val = InPlayState.UNDEFINED;


	public void setNotInHand()
	{
		val = InPlayState.NOT_IN_HAND;
	}


	public void setInHand()
	{
		val = InPlayState.IN_HAND;
	}


	public void setInPlay(boolean val)
	{
		this.val = val ? InPlayState.IN_HAND : InPlayState.NOT_IN_HAND;
	}


	public boolean isInHand()
	{
		return InPlayState.IN_HAND.equals(val);
	}
}
