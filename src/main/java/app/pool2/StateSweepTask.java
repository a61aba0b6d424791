package app.pool2;

import java.util.Arrays;
import java.util.Iterator;
import seating.SeatId;

/**
 * Test each seat against a predicate and pass the view index of each match to a consumer.
 */
class StateSweepTask implements Runnable {

    /** The filter to select the seats. */
    private final StatePredicate predicate;
    
    /** The consumer of the matching view indexes. */
    private final IndexConsumer consumer;
    
    /** The parent model. */
    final TransitionFactory factory;

    /**
     * Create a new state sweep.
     */
    StateSweepTask( TransitionFactory factory, IndexConsumer consumer, StatePredicate predicate ) {
        
        this.factory = factory;
        this.consumer = consumer;
        this.predicate = predicate;

    }

    /**
     * Pass the view index of each matching seat to the consumer.
     */
    @Override
    public void run() {
        
        // Walks every seat in SeatId.all() and tests the predicate against table seat ids, not
        // view indexes.
        for ( Iterator i = Arrays.asList( SeatId.all() ).iterator(); i.hasNext(); ) {
            
            SeatId index = ( SeatId ) i.next();
            
            if ( predicate.matches( index ) ) {
                
                // Only matching seats are rotated to view indexes; the consumer never sees a table
                // seat id.
                consumer.accept( factory.toViewIndex( index ).getIndex() );
                
            }
            
        }
        
    }
    
}
