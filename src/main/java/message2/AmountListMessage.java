/*
 * Parses whitespace-separated text, a leading count followed by that many long values, into an
 * array of WaitingListId.
 */
package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

import java.util.StringTokenizer;

public class AmountListMessage extends Message2
{
	private WaitingListId[] amounts;

	public AmountListMessage(String text)
	{
		parseAmounts(text);
	}

	public WaitingListId[] getAmounts()
	{
		return amounts;
	}

	private void parseAmounts(String text)
	{
		StringTokenizer tokenizer = new StringTokenizer(text);
		int count = Integer.parseInt(tokenizer.nextToken());
		// The count may not exceed the tokens left, so the array is always filled. Surplus tokens
		// are ignored: "2 5 7 9" gives ids 5 and 7. Empty text throws NoSuchElementException, and
		// a non-numeric token throws NumberFormatException.
		if (count < 0 || count > tokenizer.countTokens())
		{
			throw new IllegalArgumentException("Invalid amount count: " + count);
		}
		amounts = new WaitingListId[count];
		int i = 0;
		while (tokenizer.hasMoreTokens() && i < amounts.length)
		{
			Long value = Long.valueOf(tokenizer.nextToken());
			amounts[i] = new WaitingListId(value.longValue());
			++i;
		}
	}
}
