/*
 * Keeps a list of LobbyListener instances and relays each callback it receives to every one of
 * them in registration order. This lets the whole group be registered anywhere a single
 * LobbyListener is expected.
 */
package app.lobby4;

import app.events.Holder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LobbyListenerSet implements LobbyListener, LobbyListenerRegistry {

    /**
     * Raw list with no duplicate check, so a listener added twice receives every callback twice.
     */
    private final List listeners = new ArrayList();

    @Override
    public void addListener(LobbyListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(LobbyListener listener) {
        // Removes only the first occurrence; removing a listener that was never added does
        // nothing.
        listeners.remove(listener);

    }

    @Override
    public void onOpen() {
        // Each relay loop walks the live list, so adding or removing listeners from inside a
        // callback can throw ConcurrentModificationException. An exception from one listener also
        // stops delivery to the listeners after it.
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            LobbyListener listener = (LobbyListener) it.next();
            listener.onOpen();
        }
    }

    @Override
    public void onClose() {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            LobbyListener listener = (LobbyListener) it.next();
            listener.onClose();
        }
    }

    @Override
    public void onEvent(Holder holder) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            LobbyListener listener = (LobbyListener) it.next();
            listener.onEvent(holder);
        }
    }

    @Override
    public void onMessage(String key, String arguments) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            LobbyListener listener = (LobbyListener) it.next();
            listener.onMessage(key, arguments);
        }
    }

    @Override
    public void onRefresh() {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            LobbyListener listener = (LobbyListener) it.next();
            listener.onRefresh();
        }

    }

}
