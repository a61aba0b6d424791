/*
 * When run, sends a seat request for the stored index at the model's current table through the
 * presenter's api, with a logging callback.
 */
package app.seating;

class SeatRequest implements Runnable {

    final int seatIndex;
    final SeatingPresenter presenter;

    SeatRequest(SeatingPresenter presenter, int seatIndex) {
        this.presenter = presenter;
        this.seatIndex = seatIndex;
    }

    @Override
    public void run() {
        final String tableName = presenter.model.getTableName();
        presenter.api.seatPlayerRequest(tableName, seatIndex, new SeatRequestCallback(this, tableName));
    }
}
