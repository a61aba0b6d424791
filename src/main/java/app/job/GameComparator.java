package app.job;

/**
 * Sort direction comparator for lobby rows; subclasses compare two rows in doCompare.
 */
public abstract class GameComparator extends BaseComparator {
    public abstract int doCompare(Object o1, Object o2);

    @Override
    public int compareObjects(Object o1, Object o2) {
        return doCompare(o1, o2);
    }
}
