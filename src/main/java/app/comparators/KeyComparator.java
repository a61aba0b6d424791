/*
 * Orders Table objects by small blind using that value's own compareTo. A null argument ties with
 * anything by returning 0, and a pair that is not two Tables is rejected with
 * IllegalArgumentException.
 */
package app.comparators;

import job.SortComparator;

import app.table.Table;

public class KeyComparator extends SortComparator {

    @Override
    public int compareItems(Object arg1, Object arg2) {
        if (arg1 == null || arg2 == null) {
            return 0;
        }
        if (arg1 instanceof Table && arg2 instanceof Table) {
            Table table1 = (Table) arg1;
            Table table2 = (Table) arg2;
            return table1.getSmallBlind().compareTo(table2.getSmallBlind());
        } else {
            throw new IllegalArgumentException("Illegal comparison.");
        }
    }

}
