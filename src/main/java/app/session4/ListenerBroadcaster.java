/*
 * Fans each tournament listener callback out to every registered listener in registration order,
 * so one call reaches them all.
 */
package app.session4;

import credits.Credits;
import credits.MonetaryType;
import app.table.TournamentEventListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerBroadcaster implements TournamentEventListener
{
	/**
	 * Copy-on-write iteration runs over a snapshot, so a listener may add or remove listeners
	 * during a broadcast without ConcurrentModificationException; changes take effect on the next
	 * broadcast.
	 */
	private final List listeners = new CopyOnWriteArrayList();
	
	public void addListener(TournamentEventListener listener)
	{
		// Duplicates are kept, so a listener added twice is called twice, and remove drops one
		// occurrence at a time.
		listeners.add(listener);
	}
	
	public void removeListener(TournamentEventListener listener)
	{
		listeners.remove(listener);
	}
	
	public void onPlayerUpdated(MonetaryType currency, Credits amount)
	{
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
		{
			TournamentEventListener listener = (TournamentEventListener) iter.next();
			listener.onPlayerUpdated(currency, amount);
		}
	}
	
	public void onTournamentEnded()
	{
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
		{
			TournamentEventListener listener = (TournamentEventListener) iter.next();
			listener.onTournamentEnded();
		}
	}

	public void onLevelChanged(long timestamp, String label)
	{
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
		{
			TournamentEventListener listener = (TournamentEventListener) iter.next();
			listener.onLevelChanged(timestamp, label);
		}
	}
}
