package message2;

import messaging.Message2;
import tournament.TournamentKey;

public class SingleChannelMessage extends Message2
{
	private final TournamentKey channel;

	public SingleChannelMessage(String name)
	{
		// the name string is stored as a TournamentKey
		channel = new TournamentKey(name);
	}

	public TournamentKey getChannel()
	{
		return channel;
	}
}
