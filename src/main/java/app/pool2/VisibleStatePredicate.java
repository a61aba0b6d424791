/*
 * Matches a seat only when the table model reports that seat's state as taken, looked up on each
 * call.
 */
package app.pool2;

import seating.SeatId;
import table.TableContext;

class VisibleStatePredicate implements StatePredicate {
    
    private final TableContext model;

    VisibleStatePredicate( TableContext model ) {
        this.model = model;
    }
    
    @Override
    public boolean matches( SeatId seat ) {
        return model.getTable().getSeat( seat ).getState().isTaken();
    }
    
}
