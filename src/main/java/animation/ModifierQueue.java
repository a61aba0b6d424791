package animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Takes modifiers and plays 'em out one-by-one, like softball players waiting their turn to bat.
 */
public class ModifierQueue implements Modifier {
    /**
     * Index 0 is always the running modifier. It is removed once finished, and the next modifier
     * is started in the same update.
     */
    private List modifiers;
    private Callback2 callback;

    // Modifier being run now.
    private Modifier current;

    /**
     * Set up a queue.
     *
     * @param tweens Modifiers to put in line.
     */
    public ModifierQueue(Modifier... tweens) {
        this(new NoOpCallback(), tweens);
    }

    /**
     * Set up a queue with a listener to call at the end.
     *
     * @param modifiers   Modifiers to put in line.
     * @param callback Callback to notify at the end.
     */
    public ModifierQueue(Callback2 callback, Modifier... modifiers) {
        this.modifiers = new ArrayList(Arrays.asList(modifiers));
        this.callback = callback;
        current = null;
    }

    /**
     * Add a new modifier to the queue.
     *
     * @param t New modifier.
     */
    public void add(Modifier t) {
        modifiers.add(t);
    }

    @Override
    public void start() {
        if (modifiers.isEmpty())
            return;

        // Starts the head on every call; QueueManager tracks started queues so that this happens
        // only once.
        startModifier((Modifier)modifiers.get(0));
    }

    private void startModifier(Modifier modifier) {
        modifier.start();
        this.current = modifier;
    }

    /**
     * Updates the first modifier that is running.
     */
    @Override
    public void update2() {
        if (modifiers.isEmpty())
            return;

        Modifier modifier = ((Modifier) modifiers.get(0));
        modifier.update2();
        if (modifier.isFinished()) {
            modifiers.remove(0);
            current = null;
            if (!modifiers.isEmpty()) {
                startModifier((Modifier)modifiers.get(0));
            }
        }

        // Fires on the update that removes the last modifier. An empty queue returns early above,
        // so the callback does not fire again on later ticks.
        if (isFinished())
            callback.invoke();
    }

    /**
     * Finishes all the modifiers and removes 'em.
     */
    @Override
    public void skipToEnd() {
        // A copy: a timer tick (update2) may remove a finished head while this runs.
        for (Object t : new ArrayList(modifiers)) {
            Modifier modifier = (Modifier)t;
            // The current modifier is already started; the others are started first so that
            // skipToEnd always acts on a started modifier.
            if (modifier != current) {
                modifier.start();
            }
            modifier.skipToEnd();
        }

        modifiers.clear();
        current = null;
        // Fires even when the queue was already empty.
        callback.invoke();
    }

    @Override
    public boolean isFinished() {
        return modifiers.isEmpty();
    }
}
