/*
 * Sleeps for the delay and then runs the action once on the calling thread; an interrupt during
 * the sleep skips the action.
 */
package app.scheduler.impl;

class DelayedRunnable implements Runnable
{
    private final long delay;
    private final Runnable action;

    DelayedRunnable(long delay, Runnable action)
    {
        this.delay = delay;
        this.action = action;
    }

    public void run()
    {
        try
        {
            sleepAndRun();
        } catch (InterruptedException EE)
        {
        }
    }

    /**
     * Lets the interrupt escape so RepeatRunner can end its loop; an exception from the action
     * also propagates.
     */
    void sleepAndRun() throws InterruptedException
    {
        Thread.sleep(delay);
        action.run();
    }
}
