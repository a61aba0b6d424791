/*
 * Pairs a real-money and a play-money Credits value. BalanceResponseParser creates it, and either
 * value is null when the response lacks that balance.
 */
package message2;

import credits.Credits;
import messaging.Message2;

public class DualAmountMessage extends Message2
{
	private Credits realAmount;
	private Credits playAmount;

	public DualAmountMessage(Credits realAmount, Credits playAmount)
	{
		this.realAmount = realAmount;
		this.playAmount = playAmount;
	}

	public Credits getPlayAmount()
	{
		return playAmount;
	}

	public Credits getRealAmount()
	{
		return realAmount;
	}
}
