/*
 * Turns a list of InterestKey values into a new list of empty lobby nodes, one per key and in the
 * same order; an element that is not an InterestKey throws ClassCastException.
 */
package lobby;

import app.lobby2.InterestKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LobbyNodeList
{
	public static List wrapNodes(List keys)
	{
		List nodes = new ArrayList();
		for (Iterator keysIter = keys.iterator(); keysIter.hasNext();)
		{
			InterestKey key = (InterestKey) keysIter.next();
			nodes.add(LobbyNodeInternal.create(key));

		}
		return nodes;
	}
}
