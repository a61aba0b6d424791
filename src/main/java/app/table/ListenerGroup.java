/*
 * Fans refresh and close out to a list of Refreshable listeners and is itself a Refreshable, so
 * LobbyManager can keep one per lobby and notify all of that lobby's listeners at once.
 */
package app.table;

import app.events2.Refreshable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ListenerGroup
    implements Refreshable
{

    public void addListener(Refreshable listener)
    {
        listeners.add(listener);
    }

    public void removeListener(Refreshable listener)
    {
        // Removes only the first equal entry. addListener accepts duplicates, so a listener added
        // twice must be removed twice.
        listeners.remove(listener);
    }

    @Override
    public void refresh()
    {
        List targets = listeners;
        Refreshable listener;
        // next() is taken in the body and refresh() runs in the update clause, so listeners are
        // called in insertion order. An exception from one listener propagates and the later
        // listeners are not called.
        for(Iterator i = targets.iterator(); i.hasNext(); listener.refresh())
            listener = (Refreshable)i.next();

    }

    @Override
    public void close()
    {
        List targets = listeners;
        Refreshable listener;
        for(Iterator i = targets.iterator(); i.hasNext(); listener.close())
            listener = (Refreshable)i.next();

    }

    private List listeners;

    ListenerGroup()
    {
        listeners = new ArrayList();
    }
}
