/*
 * Fans a rotation change out to every registered listener in order of registration. The
 * copy-on-write list iterates over a snapshot, so listeners may add or remove listeners during a
 * notification. A listener added twice hears each change twice.
 */
package app.evrerio;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class SeatListenerList implements RotationListener {
    
    private CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public void onRotationChanged() {
        Iterator i = listeners.iterator();
        
        while(i.hasNext()) {
            RotationListener listener = (RotationListener) i.next();
            listener.onRotationChanged();
        }
    }
    
    public void addListener(RotationListener listener) {
        listeners.add(listener);
    }
    
    public void removeListener(RotationListener listener) {
        listeners.remove(listener);
    }
    
}
