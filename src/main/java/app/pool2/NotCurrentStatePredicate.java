/*
 * Matches any seat except the client's own seat, which is read again from the table model on each
 * call.
 */
package app.pool2;

import seating.SeatId;
import table.TableContext;

class NotCurrentStatePredicate implements StatePredicate {
    
    private final TableContext model;

    NotCurrentStatePredicate( TableContext model ) {
        this.model = model;
    }

    @Override
    public boolean matches( SeatId index ) {
        return ! model.getTable().getClientSeat().getSeatNumber().equals( index );
    }
    
}
