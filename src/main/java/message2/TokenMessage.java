package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class TokenMessage extends Message2
{
	private final WaitingListId token;

	public TokenMessage(String token)
	{
		// the token string is stored as a WaitingListId
		this.token = new WaitingListId(token);
	}

	public WaitingListId getToken()
	{
		return token;
	}
}
