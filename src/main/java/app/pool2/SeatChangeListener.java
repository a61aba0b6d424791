package app.pool2;

import app.seatview.SeatGroup;

/**
 * Shows a single seat of the seat view, so that a fade from alpha 0 becomes visible.
 */
class SeatChangeListener implements IndexConsumer {

    private final SeatGroup view;

    SeatChangeListener( SeatGroup view ) {
        this.view = view;
    }

    @Override
    public void accept( int index ) {
        view.setSeatVisible( index, true );
    }
}
