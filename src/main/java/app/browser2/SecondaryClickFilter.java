/*
 * JavaFX event dispatcher placed in front of another dispatcher. Mouse events from the secondary
 * button are consumed. Every event, consumed or not, is still handed to the next dispatcher with
 * the same chain, and its result is returned.
 */
package app.browser2;

import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

class SecondaryClickFilter implements EventDispatcher {

    private EventDispatcher next;
    final JfxBrowser host;

    public SecondaryClickFilter(final JfxBrowser host, final EventDispatcher next) {
        this.host = host;
        this.next = next;
    }

    @Override
    public Event dispatchEvent(Event event, EventDispatchChain chain) {
        if (event instanceof MouseEvent) {
            MouseEvent mouseEvent = (MouseEvent) event;
            if (MouseButton.SECONDARY == mouseEvent.getButton()) {
                // Consuming only marks the event; the call below still forwards it.
                mouseEvent.consume();
            }
        }
        return next.dispatchEvent(event, chain);
    }
}
