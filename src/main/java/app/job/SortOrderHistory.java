/*
 * Keeps up to maxSize comparators, with the most recently chosen at the end. Choosing the latest
 * one again flips its direction. applySorts sorts the list once per comparator, and because
 * Collections.sort is stable, the last comparator becomes the primary key and earlier ones break
 * its ties.
 */
package app.job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * History of sort orders for traversing them an sorting collections
 * with custom history size
 */
public class SortOrderHistory {
    private List comparators = new ArrayList();
    private int maxSize;

    public SortOrderHistory(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * An equal comparator already stored is removed, and the new one is appended. If the old one
     * was last, or at index maxSize - 1, the new one gets the opposite direction. Example: with
     * [A, B], adding B again flips it and keeps [A, B'].
     */
    public void addSortKey(Comparator comparator) {
        int i = 0;
        for (Iterator iterator = comparators.iterator(); iterator.hasNext(); i++) {
            Comparator sameKey = (Comparator) iterator.next();
            if (sameKey.equals(comparator)) {
                // selecting the latest key again reverses its direction
                if (i == maxSize - 1
                        || i == comparators.size() - 1) {
                    if (sameKey instanceof BaseComparator) {
                        BaseComparator oldComparator = (BaseComparator) sameKey;
                        ((BaseComparator) comparator).setAscending(!oldComparator.isAscending());
                    }
                }
                comparators.remove(sameKey);
                break;
            }
        }
        comparators.add(comparator);
        // The oldest entry is dropped once the size exceeds maxSize.
        if (comparators.size() > maxSize) {
            comparators.remove(0);
        }
    }

    /**
     * Later sorts dominate. Because Collections.sort is stable, ties keep the order from the
     * previous pass.
     */
    public void applySorts(List collection) {
        for (Iterator iterator = comparators.iterator(); iterator.hasNext();) {
            Comparator comparator = (Comparator) iterator.next();
            Collections.sort(collection, comparator);
        }
    }
}
