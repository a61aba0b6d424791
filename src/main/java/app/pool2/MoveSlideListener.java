package app.pool2;

import animation.Reporter;
import app.seatview.SeatGroup;

/**
 * Applies the reported value as alpha to the matching seats.
 */
class MoveSlideListener implements Reporter {
    
    private final StatePredicate predicate;
    
    private final SeatGroup view;
    
    /** The parent model. */
    final TransitionFactory factory;
    
    /**
     * Create a new listener.
     */
    MoveSlideListener( TransitionFactory factory, StatePredicate predicate, SeatGroup view ) {
        
        this.factory = factory;
        this.predicate = predicate;
        this.view = view;

    }
    
    /**
     * Set the alpha of each matching seat.
     */
    public void applyProgress( Float value ) {
        
        // Each report runs a full sweep over all seats and checks the predicate again, so the
        // matching seats can change during the tween.
        new StateSweepTask( factory, new FloatIndexConsumer( value, view ), predicate ).run();

    }
    
    @Override
    public void report( Object value ) {
        // The reported value must be a Float, or this throws.
        applyProgress( ( Float ) value );
    }
    
}
