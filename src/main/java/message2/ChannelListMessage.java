/*
 * Parses whitespace-separated text, a leading count followed by that many names, into an array of
 * TournamentKey with one key per name.
 */
package message2;

import messaging.Message2;
import tournament.TournamentKey;

import java.util.StringTokenizer;

public class ChannelListMessage extends Message2
{
	private TournamentKey[] tournamentKeys;

	public ChannelListMessage(String text)
	{
		parseTournamentKeys(text);
	}

	public TournamentKey[] getTournamentKeys()
	{
		return tournamentKeys;
	}

	private void parseTournamentKeys(String text)
	{
		StringTokenizer tokenizer = new StringTokenizer(text);
		int count = Integer.parseInt(tokenizer.nextToken());
		// A negative count, or one larger than the tokens remaining, is rejected. Surplus tokens
		// are ignored, so "1 a b" yields a single key for "a". Empty text throws
		// NoSuchElementException.
		if (count < 0 || count > tokenizer.countTokens())
		{
			throw new IllegalArgumentException("Invalid channel count: " + count);
		}
		tournamentKeys = new TournamentKey[count];
		int i = 0;
		while (tokenizer.hasMoreTokens() && i < tournamentKeys.length)
		{
			String name = tokenizer.nextToken();
			tournamentKeys[i] = new TournamentKey(name);
			++i;
		}
	}
}
