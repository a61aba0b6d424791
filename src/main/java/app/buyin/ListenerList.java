/*
 * Composite BuyInListener that rebroadcasts each event to every added listener in the order they
 * were added; a listener added twice is called twice.
 */
package app.buyin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerList implements BuyInListener {
    private final List listeners;

    public ListenerList() {
        // A copy-on-write list lets each loop run over a snapshot, so a listener that adds
        // listeners or clears the list mid-callback causes no ConcurrentModificationException and
        // does not alter the broadcast in progress.
        this.listeners = new CopyOnWriteArrayList();
    }

    public void add(BuyInListener listener) {
        listeners.add(listener);
    }

    public void clear() {
        listeners.clear();
    }

    @Override
    public void onOpened() {
        for (Object listener1 : listeners) {
            BuyInListener listener = (BuyInListener)listener1;
            listener.onOpened();
        }
    }

    @Override
    public void onClosed() {
        for (Object listener1 : listeners) {
            BuyInListener listener = (BuyInListener)listener1;
            listener.onClosed();
        }
    }

    @Override
    public void onReset() {
        for (Object listener1 : listeners) {
            BuyInListener listener = (BuyInListener)listener1;
            listener.onReset();
        }
    }
}
