/*
 * Worker loop of QueueScheduler. It looks at the earliest task, sleeps until that task is due,
 * then takes the head and runs it unless it is cancelled. Scheduling a task interrupts the sleep,
 * so the loop checks the queue again and picks up an earlier due time.
 */
package app.scheduler.impl;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

class LoopRunner implements Runnable
{
    private AtomicBoolean running;
    final QueueScheduler scheduler;

    LoopRunner(QueueScheduler scheduler)
    {
        this.scheduler = scheduler;
        running = new AtomicBoolean(true);
    }

    public void run()
    {
        while (running.get())
        {
            try
            {
                // An interrupt here lands in the catch below and restarts the loop, so take is
                // reached only after a full sleep.
                awaitNextTask(scheduler.queue);
                Task task = (Task) scheduler.queue.take();
                if (!task.isCancelled())
                    task.run();
            } catch (InterruptedException EE)
            {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void awaitNextTask(BlockingQueue queue) throws InterruptedException
    {
        // With no task queued, the sleep ends only by an interrupt, which comes from a new task or
        // from stop.
        long delay = Long.MAX_VALUE; // no task: sleep until interrupted
        Task task = (Task) queue.peek();
        if (task != null)
            delay = Math.max(task.getDueTime() - scheduler.clock.millis(), 0);
        Thread.sleep(delay);
    }

    /**
     * Clearing the queue drops pending tasks; the interrupt wakes the worker so it sees the flag
     * and exits.
     */
    public void stop()
    {
        running.set(false);
        scheduler.queue.clear();
        scheduler.worker.interrupt();
    }
}
