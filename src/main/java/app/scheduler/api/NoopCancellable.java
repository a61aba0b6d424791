package app.scheduler.api;

/**
 * A cancellable that does nothing.
 */
public class NoopCancellable implements ScheduledTask
{
    /**
     * Does nothing, so it can be called any number of times.
     */
    public void cancel()
    {
        return;
    }
}
