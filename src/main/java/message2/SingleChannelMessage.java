/*
 * Builds its TournamentKey from the given name at construction; the key is final and returned as
 * the same instance.
 */
package message2;

import messaging.Message2;
import tournament.TournamentKey;

public class SingleChannelMessage extends Message2
{
	private final TournamentKey tournamentKey;

	public SingleChannelMessage(String name)
	{
		tournamentKey = new TournamentKey(name);
	}

	public TournamentKey getTournamentKey()
	{
		return tournamentKey;
	}
}
