package app.scheduler.api;

/**
 * A handle for a scheduled task; cancel stops it from running again.
 */
public interface ScheduledTask
{
    public void cancel();
}
