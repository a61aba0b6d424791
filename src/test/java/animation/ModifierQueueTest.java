/*
 * Tests skipToEnd on ModifierQueue and AnimationGroup. The first test makes the head step call
 * back into the queue's update2 from inside its own skipToEnd, and then checks that both steps
 * still started and finished and that the queue is done. The second checks that a skipped float
 * tween reports its end value to the group's reporter.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.prefs3.Preferences;
import org.junit.Test;

public class ModifierQueueTest {

    /** A modifier that ends on skipToEnd; the first one lets a timer tick run the queue meanwhile. */
    static class Step implements Modifier {
        ModifierQueue queue;
        boolean started, finished;
        public void start() { started = true; }
        public void update2() { }
        public void skipToEnd() {
            finished = true;
            if (queue != null) queue.update2();
        }
        public boolean isFinished() { return finished; }
    }

    @Test
    public void skipToEndFinishesAllWhileTheHeadIsRemoved() {
        Step first = new Step(), second = new Step();
        ModifierQueue queue = new ModifierQueue(first, second);
        // Only the first step gets the queue, so only it calls back into the queue; the second has
        // a null queue and simply finishes.
        first.queue = queue;
        queue.start();

        queue.skipToEnd();

        assertTrue(first.finished && second.started && second.finished);
        assertTrue(queue.isFinished());
    }

    @Test
    public void aFloatTweenSkippedToItsEndRestsAtItsEndValue() {
        final Object[] last = new Object[1];
        AnimationGroup group = new AnimationGroup();
        group.addEntry(new AnimationFactory(new Preferences()).floatTween(0f, 0.5f, 350), new Reporter() {
            public void report(Object value) { last[0] = value; }
        });
        group.start();

        group.skipToEnd();

        assertEquals(Float.valueOf(0.5f), last[0]);
    }
}
