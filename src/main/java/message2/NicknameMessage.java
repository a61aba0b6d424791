/*
 * Wraps the given name string in a WaitingListId at construction; every call returns that same
 * instance.
 */
package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class NicknameMessage extends Message2
{
	private final WaitingListId waitingListId;

	public NicknameMessage(String name)
	{
		this.waitingListId = new WaitingListId(name);
	}

	public WaitingListId getWaitingListId()
	{
		return waitingListId;
	}
}
