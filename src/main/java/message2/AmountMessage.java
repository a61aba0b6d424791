/*
 * A message carrying a single WaitingListId, stored as given without a null check.
 */
package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class AmountMessage extends Message2
{
	private WaitingListId m_waitingListId;

	public AmountMessage(WaitingListId waitingListId)
	{
		m_waitingListId = waitingListId;
	}

	public WaitingListId getWaitingListId()
	{
		return m_waitingListId;
	}
}
