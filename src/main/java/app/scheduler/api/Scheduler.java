package app.scheduler.api;

/**
 * A single delayed scheduling mechanism.
 * Methods:
 * * scheduleRepeating(delay, event) - schedules the event to occur every delay milliseconds. Returns a ScheduledTask which can be used to cancel the task
 * * scheduleOnce(delay, event) - schedules the given event to occur one time, after delay milliseconds. Returns a ScheduledTask which can be used to cancel the task
 */
public interface Scheduler
{
    /**
     * Schedule the given action repeatedly for at least the given delay (may be delayed until after other actions are complete).
     * Can be stopped by cancelling the returned task.
     *
     * @return A handle that can be used to cancel the task
     */
    public ScheduledTask scheduleRepeating(long delay, Runnable action);

    /**
     * Schedule a one-time task for at least the given delay (may be delayed until after other actions are complete).
     *
     * @return A handle that can be used to cancel the task
     */
    public ScheduledTask scheduleOnce(long delay, Runnable action);
}
