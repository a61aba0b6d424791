package animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a group of tweens to control all values.
 */
public class ModifierGroup implements Modifier {
    /**
     * Members run together, not in sequence; the group finishes only when every member has.
     */
    private List modifiers;

    /**
     * Create an empty group.
     */
    public ModifierGroup() {
        modifiers = new ArrayList();
    }

    /**
     * Add a modifier to the group.
     *
     * @param t New member
     */
    public void add(Modifier t) {
        modifiers.add(t);
    }

    @Override
    public void start() {
        for (Object t : modifiers) {
            ((Modifier) t).start();
        }
    }

    /**
     * Updates all the modifiers.
     */
    @Override
    public void update2() {
        // An exception from one member ends the loop, so the members after it miss this update.
        for (Object t : modifiers) {
            ((Modifier) t).update2();
        }
    }

    /**
     * Make sure all modifiers are stopped.
     */
    @Override
    public void skipToEnd() {
        for (Object t : modifiers)
            ((Modifier) t).skipToEnd();
    }

    /**
     * All the modifiers are finished
     */
    @Override
    public boolean isFinished() {
        for (Object t : modifiers)
            if (!((Modifier) t).isFinished())
                return false;

        // An empty group counts as finished.
        return true;
    }
}
