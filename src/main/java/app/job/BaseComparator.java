package app.job;

import java.util.Comparator;

/**
 * Comparator with a sort direction. Subclasses give the ascending order in compareObjects; a
 * descending comparator reverses it. Two comparators of the same class are equal, so
 * SortOrderHistory finds a column's key again when it is selected anew.
 */
public abstract class BaseComparator implements Comparator {
    private boolean ascending = true;

    public abstract int compareObjects(Object o1, Object o2);

    @Override
    public int compare(Object o1, Object o2) {
        int result = compareObjects(o1, o2);
        return ascending ? result : -result;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
