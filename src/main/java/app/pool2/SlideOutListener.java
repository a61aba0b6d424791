package app.pool2;

import animation.Reporter;
import app.seatview.SeatGroup;

/**
 * Applies the reported value as scale to the matching seats.
 */
class SlideOutListener implements Reporter {
    
    private final StatePredicate predicate;
    
    private final SeatGroup view;
    
    /** The parent model. */
    final TransitionFactory factory;
    
    /**
     * Create a new listener.
     */
    SlideOutListener( TransitionFactory factory, SeatGroup view, StatePredicate predicate ) {
        
        this.factory = factory;
        this.view = view;
        this.predicate = predicate;

    }
    
    /**
     * Set the scale of each matching seat.
     */
    public void applySlideOut( Float distance ) {
        // Each report builds a new consumer holding the current value, so the scale follows the
        // tween.
        new StateSweepTask( factory, new FixedFloatConsumer( distance, view ), predicate ).run();
    }
    
    @Override
    public void report( Object value ) {
        // The reported value must be a Float, or this throws.
        this.applySlideOut( ( Float ) value );
    }
}
