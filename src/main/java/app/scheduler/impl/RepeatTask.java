/*
 * Repeating task whose run hands the action to the executor and requeues itself due one period
 * later. LoopRunner never calls run on a cancelled task, so cancelling ends the cycle.
 */
package app.scheduler.impl;

class RepeatTask extends Task
{
    private long period;
    final QueueScheduler scheduler2; // scheduler to requeue into
    RepeatTask(QueueScheduler scheduler, long period, Runnable action)
    {
        super(scheduler, scheduler.clock.millis() + period, action);
        this.scheduler2 = scheduler;
        this.period = period;
    }

    public void run()
    {
        super.run();
        // The next due time counts from when run is called, not from the previous due time; the
        // task has already been taken from the queue, so changing it here keeps the queue order
        // valid.
        setDueTime(scheduler2.clock.millis() + period);
        scheduler2.queue.offer(this);
    }
}
