/*
 * Broadcasts each message to every registered StringListener in registration order. The
 * copy-on-write list lets listeners be added or removed during a broadcast without breaking the
 * iteration.
 */
package app.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList implements ListenerRegistry {
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public void add(StringListener listener) {
        listeners.add(listener);
    }

    @Override
    public void remove(StringListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void accept(String message) {
        for (StringListener listener : (CopyOnWriteArrayList<StringListener>)listeners) {
            listener.accept(message);
        }
    }
}
