package app.pool2;

import app.seatview.SeatGroup;

/**
 * Set the alpha of a single seat in the seat view.
 */
class FloatIndexConsumer implements IndexConsumer {

    /** The seat alpha. */
    private final Float value;
    
    private final SeatGroup view;
    
    /**
     * Create a new consumer.
     */
    FloatIndexConsumer( Float value, SeatGroup view ) {
        this.value = value;
        this.view = view;
    }
    
    /**
     * Set a predetermined alpha value.
     */
    @Override
    public void accept( int index ) {
        // The value is fixed when the consumer is built; changing alpha comes from a new consumer
        // for each report.
        view.setSeatAlpha( index, value.floatValue() );
    }

}
