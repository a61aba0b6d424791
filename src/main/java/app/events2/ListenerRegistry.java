/*
 * Swing EventListenerList that refuses to register the same listener object twice and logs a
 * warning in place of the second registration.
 */
package app.events2;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

import app.logging.Log;

public class ListenerRegistry extends EventListenerList {

    @Override

    public synchronized void add(Class clazz, EventListener listener) {

        // The check is by identity across the whole flat list and ignores the class key, so a
        // listener already added under one class is also refused under another.
        if (containsListener(listener)) {
            Log.getInstance().warn(
                    "We add the same listener (" + clazz + ","
                    + listener + ") several times. The list is (" + this + ")");
            return;
        }

        super.add(clazz, listener);

    }

    private boolean containsListener(Object listener) {
        Object[] listeners = getListenerList();
        for (Object o : listeners) {
            if (listener == o) {
                return true;
            }
        }
        return false;
    }

}
