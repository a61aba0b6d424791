package app.delayed.api;

/**
 * A single delayed scheduling mechanism.
 * Methods:
 * * schedule(receiver, delay) - notifies the receiver after delay milliseconds. Returns a ScheduledToken which can be used to cancel the event before it occurs
 * * cancel(handle) - cancels the event referenced by the given handle
 * * shutdown() - stops the scheduler
 */
public interface DelayedScheduler
{
    /**
     * Notify the given receiver after the requested number of milliseconds.
     * Can be cancelled with cancel()
     */
    public ScheduledToken schedule(Receiver receiver, long delayMs);

    /**
     * Cancel the event referred to by the handle, if it has not yet been dispatched.
     */
    public void cancel(ScheduledToken token);

    public void shutdown();
}
