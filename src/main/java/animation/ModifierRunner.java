package animation;

import app.bugreport.ErrorReporter;
import app.logging.Log;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Drives loose modifiers and keyed queues from one timer tick. The timer runs only while there is
 * work, and it stops itself once both are empty.
 */
public class ModifierRunner implements Runnable {

    private Runner timer;
    private ErrorReporter exceptionReporter;
    private Queue queue;
    private QueueManager queueManager;

    /**
         * Create a new runner.
         *
         * @param timer The runner to drive the modifiers.
         */
        public ModifierRunner(Runner timer, ErrorReporter exceptionReporter) {
        this.timer = timer;
        this.exceptionReporter = exceptionReporter;
        // The task is scheduled once with a 33 ms delay between ticks, about 30 updates a second.
        // It does nothing until startTimer sets the timer running.
        this.timer.scheduleAt(33, this);
        // A ConcurrentLinkedQueue allows adds while run() iterates, and it allows removal through
        // its own iterator.
        queue = new ConcurrentLinkedQueue();
        queueManager = new QueueManager(exceptionReporter);
    }

    /**
     * Add a modifier to the given queue.
     *
     * @param queueIdentity The queue key.
     * @param t The modifier to run
     */
    public void addToQueue(QueueKey queueIdentity, Modifier t) {
        queueManager.addModifier(queueIdentity, t);
        // Starts only the queues that are not already started, so earlier queues are not
        // restarted.
        queueManager.start();
        startTimer();
    }

    /**
     * Add a member that will be run as needed.
     *
     * @param t The animation/manipulation to run.
     */
    public void add(Modifier t) {
        // Started before queueing, so the first update2 already sees a started modifier.
        t.start();
        queue.add(t);
        startTimer();
    }

    /**
     * Stop processing the modifiers.
     */
    public void stop() {
        // Drops everything without finishing it; start() skips each modifier to its end instead.
        stopTimer();
        queueManager.clear();
        queue.clear();
    }

    /**
     * Finish all the modifiers right away and remove them.
     */
    public void start() {
        // Stop the timer.
        stopTimer();

        // Skip to modifiers and finish them, remove 'em
        for (Object o : queue) {
            Modifier t = (Modifier)o;
            skipModifierToEnd(t);
        }

        // Skip to modifiers in queues and finish them
        queueManager.skipToEnd();

        // Remove all modifiers
        queue.clear();
    }

    /**
     * Update each modifier that's active.
     *
     * Will remove modifiers when they're done being used.
     */
    @Override
    public void run() {
        // Update straight modifiers.
        for (Iterator i = queue.iterator(); i.hasNext();) {
            Modifier t = (Modifier)i.next();
            try {
                // A modifier that throws is removed and reported, so one bad modifier does not
                // stop the rest of the tick.
                t.update2();
            } catch (Throwable throwable) {
                i.remove();
                reportException("update()", t, throwable);
                continue;
            }

            if (t.isFinished()) {
                i.remove();
            }
        }

        // Update 'em
        queueManager.update2();

        // Finished everything, stop the timer
        if (queue.isEmpty() && queueManager.isFinished()) {
            stopTimer();
        }
    }

    private void startTimer() {
        if (timer.isDone())
            return;

        timer.start();
    }

    private void stopTimer() {
        if (timer.isDone()) {
            timer.stop();
        }
    }

    private void skipModifierToEnd(Modifier modifier) {
        try {
            modifier.skipToEnd();
        } catch (Throwable t) {
            reportException("skipToEnd()", modifier, t);
        }
    }

    private void reportException(String method, Modifier t, Throwable throwable) {
        Log.getInstance().isDebug(throwable);
        exceptionReporter.report("Exception in " + method + " for modifier " + t.toString(), throwable);
    }
}
