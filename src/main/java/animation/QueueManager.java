/*
 * Runs named lines of modifiers side by side: each QueueKey maps to its own ModifierQueue, created
 * on first use with a callback bound to this manager and key. start() starts only the queues not
 * already in started, and update2() ticks every queue. A queue that empties reports back through
 * onQueueFinished, which just records its key in finished. Keys in finished, including those of
 * queues that threw, are removed after each pass, since removing from the queues map while
 * iterating its key set would throw ConcurrentModificationException. isFinished() is true once no
 * queues remain.
 */
package animation;

import app.bugreport.ErrorReporter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueueManager implements Modifier {
    // Queues
    private Map queues;

    // List of started queues
    private List started;

    // Finished queues to remove after the current pass
    private List finished;

    private ErrorReporter exceptionReporter;

    /**
     * Create an empty manager
     */
    public QueueManager(ErrorReporter exceptionReporter) {
        this.exceptionReporter = exceptionReporter;
        reset();
    }

    private void reset() {
        queues = new HashMap();
        started = new ArrayList();
        finished = new ArrayList();
    }

    /**
     * Add a modifier to the indicated queue
     *
     * @param queueIdentity Queue key
     * @param t Modifier to queue (whew!)
     */
    public void addModifier(QueueKey queueIdentity, Modifier t) {
        ModifierQueue queue = (ModifierQueue)queues.get(queueIdentity);
        if (queue == null) {
            queue = createQueue(queueIdentity);
            queues.put(queueIdentity, queue);
        }

        queue.add(t);
    }

    private ModifierQueue createQueue(QueueKey queueIdentity) {
        return new ModifierQueue(new QueueRequeueCallback(this, queueIdentity));
    }

    final void onQueueFinished(QueueKey queueIdentity) {
        ModifierQueue queue = (ModifierQueue)queues.get(queueIdentity);
        // Only an empty queue is marked, and its removal waits until the pass that triggered the
        // callback ends.
        if (queue.isFinished())
            finished.add(queueIdentity);
    }

    private void removeFinishedQueues() {
        // Clear the finished
        for (Object f : finished) {
            // A key listed twice is harmless: the second removal finds nothing.
            removeQueue((QueueKey) f);
        }
        finished.clear();
    }

    @Override
    public void start() {
        // Start queues
        for (Object o : queues.keySet()) {
            QueueKey name = (QueueKey) o;
            // Already started queues are skipped, so calling start() after every addModifier, as
            // ModifierRunner does, starts only new queues.
            if (started.contains(name))
                continue;

            try {
                ModifierQueue q = (ModifierQueue) queues.get(name);
                q.start();
                started.add(name);
            } catch (Throwable throwable) {
                exceptionReporter.report("Exception when starting queue " + name, throwable);
                // A queue that fails to start is dropped at the end of this pass.
                finished.add(name);
            }
        }

        removeFinishedQueues();
    }

    /**
     * Update the queues.
     */
    @Override
    public void update2() {
        // Update identified queues
        for (Object o : queues.keySet()) {
            QueueKey name = (QueueKey) o;
            try {
                ModifierQueue q = (ModifierQueue) queues.get(name);
                q.update2();
            } catch (Throwable throwable) {
                exceptionReporter.report("Exception in update() for queue " + name, throwable);
                finished.add(name);
            }
        }

        removeFinishedQueues();
    }

    /**
     * Make sure all queue modifiers are finished and drop all the queues.
     */
    @Override
    public void skipToEnd() {
        for (Object o : queues.keySet()) {
            ModifierQueue queue = (ModifierQueue)queues.get((QueueKey)o);
            try {
                queue.skipToEnd();
            } catch (Throwable throwable) {
                // A queue whose skipToEnd throws is marked finished, and its modifiers are not
                // retried.
                finished.add(o);
            }
        }

        removeFinishedQueues();

        // reset() then replaces every collection, so all queues are gone afterwards, whether
        // marked or not.
        reset();
    }

    /**
     * All the queues are done being used
     */
    @Override
    public boolean isFinished() {
        return queues.isEmpty();
    }

    /**
     * Remove all the queues
     */
    public void clear() {
        // Unlike skipToEnd(), this drops queues without finishing their modifiers.
        queues.clear();
        started.clear();
        finished.clear();
    }

    private void removeQueue(QueueKey queueKey) {
        queues.remove(queueKey);
        started.remove(queueKey);
    }
}
