package app.view;

/**
 * Hands each string it accepts to every listener added.
 */
public class StringBroadcaster extends ListenerList {
    public void addListener(StringListener listener) {
        add(listener);
    }
}
