/*
 * Handles the reply to a seat request: success logs an info line and failure a warning, each
 * naming the table and the seat index of the originating request.
 */
package app.seating;

import com.bwin.cashgamescontroller.api.ErrorResponse;
import com.bwin.cashgamescontroller.api.ResponseCallback;
import com.bwin.cashgamescontroller.api.Void;

class SeatRequestCallback implements ResponseCallback<Void> {

    final String tableName;
    final SeatRequest request;

    SeatRequestCallback(SeatRequest request, String tableName) {
        this.request = request;
        this.tableName = tableName;
    }

    @Override
    public void onSuccess(Void result) {
        SeatingPresenter.LOG.info(this, "Received acknowledgement of request to direct seat to table " + tableName + " at seat " + request.seatIndex);
    }

    @Override
    public void onFailure(ErrorResponse error) {
        // The table name is the one captured when the request ran, not read again from the model.
        SeatingPresenter.LOG.warn("Error requesting to direct seat to table: " + tableName + " at seat " + request.seatIndex + ". Message is: " + error.getMessage());
    }
}
