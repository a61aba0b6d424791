/*
 * Wraps a token string in a WaitingListId at construction, just as NicknameMessage wraps a name.
 */
package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class TokenMessage extends Message2
{
	private final WaitingListId waitingListId;

	public TokenMessage(String token)
	{
		this.waitingListId = new WaitingListId(token);
	}

	public WaitingListId getWaitingListId()
	{
		return waitingListId;
	}
}
