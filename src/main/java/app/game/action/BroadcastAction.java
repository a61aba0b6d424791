/*
 * Gives every occupied seat's player a fresh ActivityDecisionTime built from the broadcast's
 * decision time and the shared clock.
 */
package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import java.util.List;
import poker.messages.AnteBroadcast;
import seating.SeatId;

/**
 * Sets the Timer. timeout by server
 *
 */
public class BroadcastAction extends TableAction {

    private AnteBroadcast broadcast;
    private final Clock clock;


    public BroadcastAction(AnteBroadcast anteBroadcast, TableRegistry tr, Clock clock) {
        super(tr);
        broadcast = anteBroadcast;
        this.clock = clock;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());

        int time = broadcast.getDecisionTime();
        List<SeatId> occupiedSeats = table.getOccupiedSeats();
        for (SeatId seatId2 : occupiedSeats) {
            // A new instance is made for each seat, so players do not share one decision time
            // object; seats occupied later get none from this broadcast.
            table.getSeat(seatId2).getPlayer().setActivityDecisionTime(new ActivityDecisionTime(time, clock));
        }
    }
}
