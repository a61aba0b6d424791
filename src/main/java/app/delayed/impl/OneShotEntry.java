/*
 * Entry that is delivered once: after DelayedExecutor dispatches it, isRepeating returns false, so
 * the entry is not enqueued again.
 */
package app.delayed.impl;

import app.delayed.api.Receiver;

/**
 * A single-delivery event.
 */
class OneShotEntry extends ScheduledEntry
{
    public OneShotEntry(Receiver receiver, Object payload, long dueTime)
    {
        super(receiver, payload, dueTime);
    }
    protected boolean isRepeating()
    {
        return false;
    }
}
