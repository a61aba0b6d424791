package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

/**
 * carries a WaitingListId named amount, a flag and a currency string; none of them is checked
 */
public class AmountFlagMessage extends Message2
{
	private WaitingListId amount;
	private boolean flag;
	private String currency;


	public AmountFlagMessage(WaitingListId amount, boolean flag, String currency)
	{
		this.amount = amount;
		this.flag = flag;
		this.currency = currency;
	}

	public WaitingListId getAmount()
	{
		return amount;
	}

	public boolean isFlag()
	{
		return flag;
	}

	public String getCurrency()
	{
		return currency;
	}
}
