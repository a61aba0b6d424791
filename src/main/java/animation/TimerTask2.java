/*
 * Wraps a scheduled runnable so that each executor tick runs it on the Swing event thread, but
 * only while the timer's isDone() is true, which AnimationTimer returns while running.
 * invokeAndWait blocks the executor thread until the runnable ends, so ticks cannot overlap.
 * Failures, including one from the reporter itself, are logged and never rethrown, because an
 * exception escaping a scheduleWithFixedDelay task would stop all later runs.
 */
package animation;

import app.logging.Log;
import javax.swing.SwingUtilities;

/**
 * A timer task
 */
class TimerTask2 implements Runnable {

    final Runnable runnable;

    final AnimationTimer timer;

    TimerTask2(AnimationTimer t, Runnable r) {
        timer = t;
        runnable = r;
    }

    /**
     * Run the task on the event thread if the timer is running.
     */
    @Override
    public void run() {
        try {
            if (timer.isDone()) {
                SwingUtilities.invokeAndWait(runnable);
            }
        } catch (InterruptedException e) {
            Log.getInstance().warn(this, "Caught an InterruptedException.");
        } catch (Throwable t) {
            Log.getInstance().error(this, "Throwable when performing animation timer:");
            Log.getInstance().isDebug(t);
            if (timer.exceptionReporter != null) {
                try {
                    timer.exceptionReporter.report(t.getMessage(), t);
                } catch (Throwable t2) {
                    Log.getInstance().error(this, "Throwable when reporting bug:");
                    Log.getInstance().isDebug(t2);
                }
            }
        }
    }

}
