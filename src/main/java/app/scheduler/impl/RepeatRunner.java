/*
 * Repeats sleep-then-run on one thread until interrupted, so successive runs are spaced by the
 * delay plus the action's running time; an exception from the action ends the thread.
 */
package app.scheduler.impl;

class RepeatRunner implements Runnable
{
    private final DelayedRunnable task;

    RepeatRunner(DelayedRunnable task)
    {
        this.task = task;
    }

    public void run()
    {
        while (true)
        {
            try
            {
                task.sleepAndRun();
            } catch (InterruptedException EE)
            {
                break;
            }
        }
    }
}
