/*
 * Cancels a ThreadScheduler task by interrupting its thread. During the sleep this ends the task
 * at once; while the action runs, a repeating task stops at its next sleep unless the action
 * clears the interrupt status.
 */
package app.scheduler.impl;

import app.scheduler.api.ScheduledTask;

class ThreadHandle implements ScheduledTask
{
    final Thread thread;
    final ThreadScheduler scheduler;

    ThreadHandle(ThreadScheduler scheduler, Thread thread)
    {
        this.scheduler = scheduler;
        this.thread = thread;
    }

    public void cancel()
    {
        this.thread.interrupt();
    }
}
