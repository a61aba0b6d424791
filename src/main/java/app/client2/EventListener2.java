/*
 * Callback that receives each EventData delivered, for example by EventDispatcher2.
 */
package app.client2;

public interface EventListener2 {
    void onEvent(EventData event);
}
