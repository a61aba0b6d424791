/*
 * Fans one seat index out to several consumers, so one sweep can apply more than one change per
 * seat.
 */
package app.pool2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Passes each index to all of its consumers.
 */
class CompositeIndexConsumer implements IndexConsumer {

    private final Collection consumers = new LinkedList();

    CompositeIndexConsumer( IndexConsumer... consumers ) {
        this.consumers.addAll( Arrays.asList( consumers ) );
    }

    @Override
    public void accept( int index ) {
        // Consumers run in constructor order; with none, the index is dropped.
        for ( Iterator i = consumers.iterator(); i.hasNext(); ) {
            IndexConsumer consumer = ( IndexConsumer ) i.next();
            consumer.accept( index );
        }
    }

}
