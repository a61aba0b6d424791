/*
 * Cancel handle for a one-shot task; the cancelled task stays queued until it is due, and then the
 * loop drops it.
 */
package app.scheduler.impl;

import app.scheduler.api.ScheduledTask;

class OnceHandle implements ScheduledTask
{
    final Task task;
    final QueueScheduler scheduler;

    OnceHandle(QueueScheduler scheduler, Task task)
    {
        this.scheduler = scheduler;
        this.task = task;
    }

    public void cancel()
    {
        task.cancel();
    }
}
