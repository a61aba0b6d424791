package message2;

import messaging.Message2;
import tournament.TournamentKey;

public class ChannelInfoMessage extends Message2
{
	private final TournamentKey channel;

	public ChannelInfoMessage(String name)
	{
		// the name string is stored as a TournamentKey
		this.channel = new TournamentKey(name);
	}

	public TournamentKey getChannel()
	{
		return channel;
	}
}
