/*
 * Queue element for QueueScheduler, ordered by due time so the priority queue yields the earliest
 * task first. run passes the action to the scheduler's executor rather than running it, and
 * LoopRunner reads the cancel flag before it calls run.
 */
package app.scheduler.impl;

import java.util.concurrent.atomic.AtomicBoolean;

// Task is a Command - can be executed

@SuppressWarnings("unchecked")
class Task implements Comparable
{
    protected AtomicBoolean cancelled;
    private long dueTime;
    private final Runnable action;
    final QueueScheduler scheduler;

    Task(QueueScheduler scheduler, long dueTime, Runnable action)
    {
        this.scheduler = scheduler;
        this.dueTime = dueTime;
        this.action = action;

        cancelled = new AtomicBoolean(false);
    }

    public long getDueTime()
    {
        return dueTime;
    }

    public boolean isCancelled()
    {
        return cancelled.get();
    }

    public void run()
    {
        scheduler.executor.execute(action);
    }

    /**
     * Compares instead of subtracting, so large due times cannot overflow; equal due times compare
     * as 0, and the queue does not define their order.
     */
    public int compareDue(Task other)
    {
        if (this.dueTime < other.dueTime)
            return -1;
        else if (this.dueTime > other.dueTime)
            return 1;
        else
            return 0;
    }

    /**
     * Must not be called while the task sits in the queue, since the queue would not reorder it.
     */
    protected void setDueTime(long dueTime)
    {
        this.dueTime = dueTime;
    }

    public void cancel()
    {
        cancelled.set(true);
    }

    @Override
    public int compareTo(Object o)
    {
        return compareDue((Task)o);
    }
}
