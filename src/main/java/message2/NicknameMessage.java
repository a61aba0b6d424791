package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

public class NicknameMessage extends Message2
{
	private final WaitingListId nickname;

	public NicknameMessage(String name)
	{
		// the name string is stored as a WaitingListId
		this.nickname = new WaitingListId(name);
	}

	public WaitingListId getNickname()
	{
		return nickname;
	}
}
