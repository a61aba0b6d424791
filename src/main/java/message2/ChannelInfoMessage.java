/*
 * A message holding one TournamentKey, built from the given name at construction and never
 * replaced.
 */
package message2;

import messaging.Message2;
import tournament.TournamentKey;

public class ChannelInfoMessage extends Message2
{
	private final TournamentKey tournamentKey;

	public ChannelInfoMessage(String name)
	{
		this.tournamentKey = new TournamentKey(name);
	}

	public TournamentKey getTournamentKey()
	{
		return tournamentKey;
	}
}
