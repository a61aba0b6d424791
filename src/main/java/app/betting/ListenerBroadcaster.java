/*
 * Passes each notification on to every registered FormattedListener in the order they were added;
 * BetPanel sends all its events through it. The ArrayList keeps duplicates, so a listener added
 * twice is called twice.
 */
package app.betting;

import java.util.ArrayList;
import java.util.Collection;

import app.view.FormattedListener;

public class ListenerBroadcaster implements FormattedListener {
    private Collection listeners;

    public ListenerBroadcaster() {
        this.listeners = new ArrayList();
    }

    public void addListener(FormattedListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void accept(String id, Object... params) {
        for (FormattedListener listener : (Collection<FormattedListener>) this.listeners) {
            listener.accept(id, params);
        }
    }

    @Override
    public void accept(String action) {
        for (FormattedListener listener : (Collection<FormattedListener>) this.listeners) {
            listener.accept(action);
        }
    }
}
