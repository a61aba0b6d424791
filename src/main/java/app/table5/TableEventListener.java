/*
 * Shows the server's answers to the player's requests on the table view. The constructor registers
 * the listener on the context's table, and dispose removes it. Administrator messages go straight
 * to the view. Failed credit, seat and reserve results each open an error dialog, with the title
 * and text built by TableMessages. A successful result shows nothing.
 */
package app.table5;

import app.events.Holder;
import app.messages.MessageFormatter;
import app.tournament.TournamentActionAdapter;
import results.CreditsResult;
import results.ReserveResult;
import results.SeatResult;
import table.TableContext;
import table.TableMessages;

/**
 * Shows on the table view what the server answers to the player's requests: failed chip and seat
 * reservations, the reservation text, and the administrators' messages.
 */
class TableEventListener extends TournamentActionAdapter {
    private final AbstractTableView view;
    private final TableContext game;
    private final TableMessages messages;

    TableEventListener(AbstractTableView view, TableContext game, MessageFormatter formatter) {
        this.view = view;
        this.game = game;
        this.messages = new TableMessages(formatter);
        // Registration comes last, so every field is already set when the first callback arrives.
        // Without a matching dispose, the table keeps calling this listener and its view.
        game.getTable().addGameListener(this);
    }

    void dispose() {
        game.getTable().removeGameListener(this);
    }

    @Override
    public void handleUpdate(Holder message) {
        view.onAdminMessage(message);
    }

    @Override
    public void onStateChanged(CreditsResult result) {
        if (!result.isSuccess()) {
            view.showError(messages.reserveChipsTitle(result), messages.reserveChipsMessage(result, game.getTable()));
        }
    }

    @Override
    public void setSeatResult(SeatResult result) {
        if (!result.isSuccess()) {
            view.showError(messages.seatReservationErrorTitle(result),
                    messages.seatReservationErrorMessage(result, game.getTable()));
        }
    }

    @Override
    public void onReserveResult(ReserveResult result) {
        if (!result.isSuccess()) {
            view.showError(messages.reserveFailedTitle(), messages.reservationText(result));
        }
    }
}
