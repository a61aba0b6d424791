/*
 * Condition that is ready when the table is not waiting on an active player.
 */
package app.launch;

import app.table.Table;
import condition.Condition;
import seating.SeatId;
import table.TableContext;

class ReadyCheck implements Condition {

    private final TableContext game;

    ReadyCheck(TableContext game) {
        this.game = game;
    }


    @Override
    public boolean isReady() {
        Table table = game.getTable();
        SeatId actingSeat = table.getSeatWithAction();
        boolean allInSequence = table.isAllInSequenceInProgress();
        // Ready if no seat holds the action, if the acting seat's player is inactive, or if an
        // all-in sequence is in progress.
        return actingSeat.isNone() || (!table.getSeat(actingSeat).getPlayer().isActive()) || allInSequence;
    }
}
