/*
 * Orders objects with a list of comparators in the order they were added: the first nonzero result
 * wins, and later comparators only break ties.
 */
package app.job;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Chained comparator
 * uses list of comparators to sort collections
 */
public class ChainedComparator extends BaseComparator {
    private List comparators = new ArrayList();

    public void addComparator(Comparator comparator) {
        comparators.add(comparator);
    }

    @Override
    public int compareObjects(Object o1, Object o2) {
        return compareFrom(0, o1, o2);
    }

    /**
     * This recurses down the list until a comparator returns nonzero or the last one is reached.
     * At least one comparator must be added first, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private int compareFrom(int index, Object o1, Object o2) {
        int result = ((Comparator) comparators.get(index)).compare(o1, o2);
        if (result == 0 && index < comparators.size() - 1) {
            result = compareFrom(index + 1, o1, o2);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identity, so SortOrderHistory treats two separately built chains as
        // different sort keys.
        return this == obj;
    }
}
