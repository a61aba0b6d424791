/*
 * Schedules actions on a single daemon worker thread that keeps tasks in a priority queue ordered
 * by due time, read from the supplied clock. The worker only decides when a task is due; Task.run
 * hands the action to the supplied executor, so actions run on whatever threads that executor
 * uses. Each scheduling call offers the task and then interrupts the worker so it recomputes its
 * sleep.
 */
package app.scheduler.impl;

import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import clock.Clock;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

@SuppressWarnings("unchecked")
public class QueueScheduler implements Scheduler
{
    final BlockingQueue queue;
    final Clock clock;
    final Executor executor;

    final Thread worker;
    private final LoopRunner loop;

    /**
     * Create a scheduler with a custom clock and an executor that actually performs the scheduled tasks.
     */
    public QueueScheduler(Clock clock, Executor executor)
    {
        this.clock = clock;
        this.executor = executor;
        this.queue = new PriorityBlockingQueue();
        this.loop = new LoopRunner(this);
        this.worker = new Thread(loop);
        worker.setDaemon(true);
        worker.start();
    }

    public ScheduledTask scheduleRepeating(long delay, Runnable action)
    {
        RepeatTask task = new RepeatTask(this, delay, action);
        queue.offer(task);
        worker.interrupt();
        return new RepeatHandle(this, task);
    }

    public ScheduledTask scheduleOnce(long delay, Runnable action)
    {
        // With the clock at 1000 and a delay of 250, the task is due at 1250.
        final long due = clock.millis() + delay;
        Task task = new Task(this, due, action);
        queue.offer(task);
        worker.interrupt();
        return new OnceHandle(this, task);
    }

    /**
     * Stops the loop and discards every queued task.
     */
    public void shutdown()
    {
        loop.stop();
    }
}
