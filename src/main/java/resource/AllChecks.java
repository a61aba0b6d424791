/*
 * Passes only if every check in the list passes, stopping at the first failure; an empty list
 * passes.
 */
package resource;

import java.util.List;

public class AllChecks {
    private List checks;

    public AllChecks(List checks) {
        this.checks = checks;
    }

    public boolean allPass() {
        for (ResourceCheck check: (List<ResourceCheck>)checks) {
            if (!check.check()) {
                return false;
            }
        }
        return true;
    }
}
