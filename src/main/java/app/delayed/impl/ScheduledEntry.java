/*
 * Per-event record that DelayedExecutor returns as the cancel token and stores in its time-keyed
 * queue; the due time it carries is also how the entry is found again for removal.
 */
package app.delayed.impl;

import app.delayed.api.Receiver;
import app.delayed.api.ScheduledToken;

/**
 * The information stored for each scheduled event - base class for one-shot and repeating events
 */
abstract class ScheduledEntry implements ScheduledToken
{
    private final Receiver receiver;
    private final Object payload;
    /**
     * Overwritten by enqueue with the bucketed time, and remove builds its queue key from it, so
     * it must equal the key of the list that holds the entry.
     */
    private long dueTime;
    private boolean cancelled;

    protected ScheduledEntry(Receiver receiver, Object payload, long dueTime)
    {
        this.receiver = receiver;
        this.payload = payload;
        this.dueTime = dueTime;
        this.cancelled = false;
    }
    protected abstract boolean isRepeating();
    /**
     * Only sets the flag; dispatch checks it, so an entry already taken from the queue but not yet
     * delivered is still skipped.
     */
    public void cancel()
    {
        this.cancelled = true;
    }
    public boolean isCancelled()
    {
        return cancelled;
    }
    public Receiver getReceiver()
    {
        return receiver;
    }
    public Object getPayload()
    {
        return payload;
    }
    public long getDueTime()
    {
        return dueTime;
    }
    void setDueTime(long dueTime)
    {
        this.dueTime = dueTime;
    }
}
