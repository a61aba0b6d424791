/*
 * Entry that DelayedExecutor delivers to its receiver again and again until it is cancelled.
 */
package app.delayed.impl;

import app.delayed.api.Receiver;

/**
 * An event that is delivered again every period milliseconds.
 */
class RepeatingEntry extends ScheduledEntry
{
    /**
     * After each dispatch, the next due time is the current time plus this period, which enqueue
     * then rounds to a bucket.
     */
    private long period;
    RepeatingEntry(Receiver receiver, Object payload, long dueTime, long period)
    {
        super(receiver, payload, dueTime);
        this.period = period;
    }
    protected boolean isRepeating()
    {
        return true;
    }
    public long getPeriod()
    {
        return this.period;
    }
}
