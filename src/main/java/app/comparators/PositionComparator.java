/*
 * Orders Table objects by ascending hand number by comparing the two boxed Integer values. A null
 * on either side counts as a tie (0), and any pair that is not two Tables throws
 * IllegalArgumentException.
 */
package app.comparators;

import job.SortComparator;

import app.table.Table;

public class PositionComparator extends SortComparator {

    @Override
    public int compareItems(Object arg1, Object arg2) {
        if (arg1 == null || arg2 == null) {
            return 0;
        }
        if (arg1 instanceof Table && arg2 instanceof Table) {
            Table table1 = (Table) arg1;
            Table table2 = (Table) arg2;
            Integer position1 = table1.getHandNumber();
            Integer position2 = table2.getHandNumber();
            return position1.compareTo(position2);
        } else {
            throw new IllegalArgumentException("Illegal comparison.");
        }
    }

}
