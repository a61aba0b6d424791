package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class AmountMessage extends Message2
{
	private WaitingListId m_amount;

	/**
	 * the parameter is called name but is stored as the amount
	 */
	public AmountMessage(WaitingListId name)
	{
		m_amount = name;
	}

	public WaitingListId getAmount()
	{
		return m_amount;
	}
}
