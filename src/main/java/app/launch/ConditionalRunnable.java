/*
 * Runs the action only if the condition reports ready at the moment run is called; otherwise it
 * clears the fallback table view. The condition is checked again on every run.
 */
package app.launch;

import app.table5.TableView;
import condition.Condition;

public class ConditionalRunnable implements Runnable {

    private final TableView fallback;
    private final Condition check;
    private final Runnable action;


    public ConditionalRunnable(Condition condition, Runnable action, TableView fallback) {
        this.check = condition;
        this.action = action;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (check.isReady()) {
            action.run();
        } else {
            fallback.clearTable();
        }
    }
}
