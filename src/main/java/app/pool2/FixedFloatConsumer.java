package app.pool2;

import app.seatview.SeatGroup;

/**
 * Apply a fixed scale value to a seat.
 */
class FixedFloatConsumer implements IndexConsumer {

    /** The seat scale. */
    private final float value;
    
    /** The view to update. */
    private final SeatGroup view;
    
    /** 
     * Create a new consumer.
     * 
     * @param value  The value to impose on the recipient view.
     * @param view  The view to animate.
     */
    FixedFloatConsumer( float value, SeatGroup view ) {
        this.value = value;
        this.view = view;
    }
    
    /**
     * Set a predetermined scale value.
     */
    @Override
    public void accept( int index ) {
        // The value is fixed when the consumer is built; SlideOutListener builds a new one for
        // each report to change the scale.
        view.setSeatBadgeOpacity( index, value );
    }

}
