package app.pool2;

import seating.SeatId;

/**
 * A filter rule for the seats of the table model.
 */
interface StatePredicate {
    
    /**
     * A condition that must be met for a seat to be operated on.
     */
    boolean matches( SeatId index );
    
}
