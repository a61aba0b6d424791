package animation;

import app.bugreport.ErrorReporter;
import app.logging.Log;
import app.session2.Disposable;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * isDone() returns the running flag: true after start(), false after stop(). Scheduled tasks keep
 * firing at their interval, but TimerTask2 skips the work unless that flag is true.
 */
public class AnimationTimer implements Disposable, Runner {
    private ScheduledExecutorService executor;
    ErrorReporter exceptionReporter;
    private AtomicBoolean running = new AtomicBoolean(false);
    private List futures = new LinkedList();

    AnimationTimer(ScheduledExecutorService executor, ErrorReporter reporter) {
        this.executor = executor;
        exceptionReporter = reporter;
    }

    /**
     * Sets up at timer to run the given runnable on a fixed interval.
     *
     * @param interval Time (ms) between calling the runnable; must be > 0.
     * @param runnable Code to run.
     */
    @Override
    public void scheduleAt(int interval, Runnable runnable) {
        Log.getInstance().debug(this, "Scheduling: " + runnable + " on delay: " + interval);
        TimerTask2 task = new TimerTask2(this, runnable);
        // Runs at once, with a delay of 0. An interval of 0 or less makes scheduleWithFixedDelay
        // throw IllegalArgumentException. With a fixed delay, the next tick waits the interval
        // after the previous one ends.
        ScheduledFuture future = executor.scheduleWithFixedDelay(task, 0, interval, TimeUnit.MILLISECONDS);
        futures.add(future);
    }

    /**
     * State of the timer.
     *
     * @return True if running and false if stopped.
     */
    @Override
    public boolean isDone() {
        return running.get();
    }

    /**
     * Start running the timer.
     */
    @Override
    public void start() {
        Log.getInstance().debug(this, "Starting.");
        running.set(true);
    }

    /**
     * Stop running the timer.
     */
    @Override
    public void stop() {
        Log.getInstance().debug(this, "Stopping.");
        running.set(false);
    }

    /**
     * No longer usable.
     *
     * Cancels the scheduled tasks without interrupting one that is already running.
     */
    @Override
    public void dispose() {
        Log.getInstance().debug(this, "Disposing.");
        for (Object o : futures) {
            ScheduledFuture future = (ScheduledFuture) o;
            // false lets a tick already in progress finish. The futures are then forgotten, so a
            // disposed timer runs nothing more.
            future.cancel(false);
        }

        futures.clear();
    }
}
