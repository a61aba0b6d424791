/*
 * Fans one change notification out to every added panel listener, and is itself a PanelListener so
 * the owning panel can notify it like any other.
 */
package app.table.buttons;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerList implements PanelListener {

    private final List listeners;
    final ToggleButtonPanel panel;

    ListenerList(ToggleButtonPanel panel) {
        this.panel = panel;
        listeners = new CopyOnWriteArrayList();
    }

    @Override
    public void notifyChanged() {
        // The copy-on-write list iterates over a snapshot, so a listener added during a
        // notification is first called on the next one.
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ((PanelListener) it.next()).notifyChanged();
        }
    }

    public void addListener(PanelListener r) {
        listeners.add(r);
    }

}
