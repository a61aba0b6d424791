/*
 * Each TableConnection owns one group. ConnectionManager builds the group with a
 * ConnectionEventRelay as fallback, and TableConnection's notify methods call its on* methods.
 * TableConnection.removeListener reads listenerCount after each removal and sends NO_LISTENERS
 * when the count reaches zero. Every dispatch method has the same shape: it calls the members in
 * registration order, then calls the fallback only if the list is empty.
 */
package poker.connection;

import connection2.ConnectionEvents;
import util.Checks;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the listeners of a single table connection.
 * <p>
 * Relays each event to all group members, or to the fallback listener when the group is empty.
 */
public class ListenerGroup implements ConnectionEvents {

    /**
     * The constructor rejects null for this field, and it is called only when no member is
     * registered.
     */
    private final ConnectionEvents fallback;
    private final List listeners;

    ListenerGroup(ConnectionEvents fallback) {
        Checks.checkArgument(fallback != null, "Null fallback listener received");
        this.fallback = fallback;
        listeners = new ArrayList();
    }

    public void addListener(ConnectionEvents listener) {
        Checks.checkArgument(listener != null, "Null listener added");
        Checks.checkState(listeners.add(listener), "Listener added twice");
    }

    public void removeListener(ConnectionEvents listener) {
        Checks.checkArgument(listener != null, "Null listener removed");
        // ArrayList.remove deletes the first equal element and returns false when none is found,
        // so removing an unregistered listener fails the state check.
        Checks.checkState(listeners.remove(listener), "Listener removed twice");
    }

    int listenerCount() {
        return listeners.size();
    }

    @Override
    public void onConnect() {
        // With two members, both get onConnect and the fallback does not; with no members, only
        // the fallback gets it. A member must not change the group from inside a callback, since
        // the ArrayList iterator can then throw ConcurrentModificationException.
        for (Object listener1 : listeners) {
            final ConnectionEvents listener = (ConnectionEvents) listener1;
            listener.onConnect();
        }
        if (listeners.isEmpty()) {
            fallback.onConnect();
        }
    }

    @Override
    public void onDisconnect() {
        for (Object listener1 : listeners) {
            final ConnectionEvents listener = (ConnectionEvents) listener1;
            listener.onDisconnect();
        }
        if (listeners.isEmpty()) {
            fallback.onDisconnect();
        }
    }

    @Override
    public void onError() {
        for (Object listener1 : listeners) {
            final ConnectionEvents listener = (ConnectionEvents) listener1;
            listener.onError();
        }
        if (listeners.isEmpty()) {
            fallback.onError();
        }
    }

    @Override
    public void onTimeout() {
        for (Object listener1 : listeners) {
            final ConnectionEvents listener = (ConnectionEvents) listener1;
            listener.onTimeout();
        }
        if (listeners.isEmpty()) {
            fallback.onTimeout();
        }
    }

    @Override
    public void onMessage() {
        for (Object listener1 : listeners) {
            final ConnectionEvents listener = (ConnectionEvents) listener1;
            listener.onMessage();
        }
        if (listeners.isEmpty()) {
            fallback.onMessage();
        }
    }
}
