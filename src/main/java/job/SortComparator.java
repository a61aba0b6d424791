package job;

import app.job.BaseComparator;

/**
 * Sort direction comparator for tables; subclasses compare two items in compareItems.
 */
public abstract class SortComparator extends BaseComparator {
    public abstract int compareItems(Object o1, Object o2);

    @Override
    public int compareObjects(Object o1, Object o2) {
        return compareItems(o1, o2);
    }
}
