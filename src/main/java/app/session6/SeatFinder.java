/*
 * Returns the first snapshot in the message's player list whose session id equals the key's name,
 * or null if none does.
 */
package app.session6;

import app.game2.GameSessionKey;
import poker.model.SessionSnapshot;
import poker.model.TableConfigMessage;

import java.util.List;

public class SeatFinder
{
	public static SessionSnapshot findSeat(TableConfigMessage msg, GameSessionKey key)
	{
		for (SessionSnapshot player : (List<SessionSnapshot>) msg.getPlayers())
		{
			if (player.getSessionId().equals(key.getName()))
			{
				return player;
			}
		}

		return null;
	}
}
