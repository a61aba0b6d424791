/*
 * Passes each TableListener callback on to the registered listeners, in the order they were added.
 */
package table;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards every table event to all registered listeners.
 */
public class TableListenerList implements TableListener {
  /**
   * Each loop walks a snapshot, so a listener added or removed during a callback counts from the
   * next event on.
   */
  private CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

  /**
   * Duplicates are kept, so a listener added twice is called twice per event.
   */
  public void add(TableListener listener) {
    listeners.add(listener);
  }

  public void remove(TableListener listener) {
    listeners.remove(listener);
  }

  /**
   * A listener that throws ends the loop, and later listeners miss the event.
   */
  public void onBeforeTableChange() {
    for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      final TableListener listener = (TableListener) iterator.next();
      listener.onBeforeTableChange();
    }
  }

  public void onAfterTableChange() {
    for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      final TableListener listener = (TableListener) iterator.next();
      listener.onAfterTableChange();
    }
  }

    public void onTableRemoved() {
        for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final TableListener listener = (TableListener) iterator.next();
            listener.onTableRemoved();
        }
    }
}
