package app.tournament.factory;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Listener group.
 */
public class ListenerGroup implements TournamentEventListener
{
    /** Registered listeners. */
    private Set listeners = new HashSet();

    /**
     * Adds listener to this group.
     */
    public void addListener(TournamentEventListener listener)
    {
        // The set holds each listener once; adding the same listener again has no effect.
        listeners.add(listener);
    }

    /**
     * Delegates processing event to registered listeners.
     * @param event event to deliver
     */
    @Override
    public void onTournamentEvent(TournamentEvent event)
    {
        // Delivery follows hash set order, not registration order, and runs on the caller's
        // thread; if one listener throws, the rest are skipped.
        for (Iterator i = listeners.iterator(); i.hasNext();)
        {
            TournamentEventListener listener = (TournamentEventListener)i.next();
            listener.onTournamentEvent(event);
        }
    }
}
