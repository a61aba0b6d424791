/*
 * Passes each event to every registered listener in the order they were added; being a listener
 * itself, it can be nested.
 */
package app.client2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventDispatcher2 implements EventListener2 {
    private final List listeners = new ArrayList();

    public void addListener(EventListener2 listener) {
        listeners.add(listener);
    }

    @Override
    public void onEvent(EventData event) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            EventListener2 listener = (EventListener2) it.next();
            // If a listener throws, the loop stops and later listeners miss the event.
            listener.onEvent(event);
        }
    }
}
