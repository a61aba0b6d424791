package app.delayed.api;

/**
 * A recipient for events.
 */
public interface Receiver
{
    /**
     * Process the event.
     */
    public void accept(Object event);
}
