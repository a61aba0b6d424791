/*
 * Orders ActionSpecs by order value, smallest first, for the TreeMap in ToolbarActions; specs with
 * equal order compare as equal.
 */
package toolbar;

import java.util.Comparator;

class ActionOrderComparator implements Comparator {
    final ToolbarActions toolbar;

    ActionOrderComparator(ToolbarActions toolbar) {
        this.toolbar = toolbar;
    }

    public int compareSpecs(ActionSpec spec1, ActionSpec spec2) {
        return spec1.getOrder() - spec2.getOrder();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return this.compareSpecs((ActionSpec)o1, (ActionSpec)o2);

    }
}
