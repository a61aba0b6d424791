package condition;

/**
 * A check asked whether something is ready before an action runs.
 */
public interface Condition {
    public boolean isReady();
}
