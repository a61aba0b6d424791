/*
 * Relays each lifecycle callback to every registered listener in the order they were added, with
 * no state checks of its own.
 */
package app.session2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LifecycleListenerList implements LifecycleBroadcaster {
    /**
     * A plain ArrayList: a duplicate is called once per entry, and adding a listener from inside a
     * callback makes the running loop fail with ConcurrentModificationException.
     */
    private List listeners = new ArrayList();

    /* Registration */

    public void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
    }

    /* Broadcasting */

    public void onStart() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStart();
        }
    }

    public void onDispose() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onDispose();
        }
    }

    public void onPrepareDisposal() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onPrepareDisposal();
        }
    }
}
