package app.pool2;

import app.seatview.SeatGroup;

/**
 * Clear a seat of a seat view.
 */
class SelectIndexTask implements Runnable {

    /** The animation source model. */
    final TransitionFactory factory;
    
    /** The overall view. */
    final SeatGroup view;
    
    /** The seat index to clear. */
    final int index;
    
    /**
     * Create a new clearing task.
     * 
     * @param factory  The parent factory.
     * @param view  The seat view to modify.
     * @param index  The index of the seat to clear.
     */
    SelectIndexTask( TransitionFactory factory, SeatGroup view, int index ) {
        this.factory = factory;
        this.view = view;
        this.index = index;
    }
    
    /**
     * Clear the specified seat from the view.
     */
    @Override
    public void run() {
        // The index is used as given, with no seat rotation applied; despite the class name, the
        // seat is cleared.
        view.clearSeat( index );
    }
    
}
