/*
 * Combines seat predicates so that a seat matches only when each one matches, checking them in the
 * order given.
 */
package app.pool2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import seating.SeatId;

class AllOfFilter implements StatePredicate {
    
    private Collection predicates = new LinkedList();

    AllOfFilter( StatePredicate... predicates ) {
        this.predicates.addAll( Arrays.asList( predicates ) );
    }

    @Override
    public boolean matches( SeatId index ) {
        for ( Iterator i = predicates.iterator(); i.hasNext(); ) {
            StatePredicate sp = ( StatePredicate ) i.next();
            // Stops at the first failure, so later predicates are skipped; an empty list matches
            // every seat.
            if ( ! sp.matches( index ) ) {
                return false;
            }
        }
        return true;
    }
    
}
