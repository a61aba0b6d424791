package app.game.action;

import app.table.Table;
import results.SeatResult;

/**
 * Callback from SeatStatusAction, made after the game has been given the seat result.
 */
public interface SeatStatusListener {

    /**
     * When an attempt to seat or unseat a player has been made, the result and the table in context are passed to this method.
     *
     * @param result the result of the attempt.
     * @param table the table in context.
     */
    void onSeatResult(SeatResult result, Table table);

}
