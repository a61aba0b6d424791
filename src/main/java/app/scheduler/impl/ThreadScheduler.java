/*
 * Schedules each action on its own new daemon thread, with no queue shared between tasks. A
 * one-shot thread sleeps and then runs once, while a repeating thread loops sleep-then-run. The
 * returned handle cancels by interrupting that thread, and the daemon flag lets the program exit
 * without waiting for these threads.
 */
package app.scheduler.impl;

import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;

public class ThreadScheduler implements Scheduler
{
    public ThreadScheduler()
    {
    }

    public ScheduledTask scheduleRepeating(long delay, Runnable action)
    {
        Runnable runner = new RepeatRunner(new DelayedRunnable(delay, action));
        return startThread(runner);
    }

    public ScheduledTask scheduleOnce(long delay, Runnable action)
    {
        Runnable runner = new DelayedRunnable(delay, action);
        return startThread(runner);
    }

    private ScheduledTask startThread(Runnable runner)
    {
        Thread thread = new Thread(runner);
        thread.setDaemon(true);
        thread.start();
        return new ThreadHandle(this, thread);
    }
}
