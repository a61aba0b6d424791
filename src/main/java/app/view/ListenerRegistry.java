/*
 * A StringListener that also lets other StringListeners register and unregister.
 */
package app.view;

public interface ListenerRegistry extends StringListener {
    void add(StringListener listener);
    void remove(StringListener listener);
    void accept(String message);
}
