/*
 * Cancel handle for a repeating task; once cancelled, the loop skips the task when it is due and
 * does not requeue it.
 */
package app.scheduler.impl;

import app.scheduler.api.ScheduledTask;

class RepeatHandle implements ScheduledTask
{
    final Task task;
    final QueueScheduler scheduler;

    RepeatHandle(QueueScheduler scheduler, Task task)
    {
        this.scheduler = scheduler;
        this.task = task;
    }

    public void cancel()
    {
        task.cancel();
    }
}
