/*
 * Combines any number of block checks into one: a monetary type counts as blocked when at least
 * one added check blocks it.
 */
package app.block;

import credits.MonetaryType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeBlockCheck implements ExecutionBlockCheck {

    /**
     * Checks are kept in the order they were added, and a check added twice is asked twice.
     */
    private List checks = new ArrayList();

    public void addCheck(ExecutionBlockCheck check) {
        checks.add(check);
    }

    @Override
    public boolean isBlocked(MonetaryType monetaryType) {
        // Stops at the first check that returns true, so later checks are not asked; with no
        // checks added the loop never runs and the result is false.
        for (Iterator it = checks.iterator(); it.hasNext();) {
            ExecutionBlockCheck check = (ExecutionBlockCheck) it.next();
            if (check.isBlocked(monetaryType)) {
                return true;
            }
        }
        return false;
    }
}
