/*
 * Ready when either condition is ready; the second is asked only if the first is not ready.
 */
package condition;

public class OrCondition implements Condition {
    private final Condition first;
    private final Condition second;

    public OrCondition(Condition first, Condition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean isReady() {
        return first.isReady() || second.isReady();
    }
}
