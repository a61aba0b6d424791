package app.delayed.api;

/**
 * A handle that can be used to later cancel a scheduled event.
 */
public interface ScheduledToken
{
}
