/*
 * Reacts to a next-player broadcast by starting a decision timer for the seat that must act,
 * flagging that seat's turn and asking the game for that player's action. The table comes from the
 * registry by the broadcast's context, and nothing happens when the participant index is -1.
 */
package app.game.action;

import app.events2.SeatEventType;
import app.table.Seat;
import app.table.Table;
import app.table.TableRegistry;
import app.table.ActivityDecisionTime;
import clock.Clock;
import poker.messages.NextPlayerBroadcast;
import seating.SeatId;

/**
 * Action that gives the next player a decision time and asks the game for that player's action
 * on receiving a NextPlayerBroadcast.
 *
 */
public class ActionRequestAction extends TableAction {

    private NextPlayerBroadcast broadcast;
    private final Clock clock;

    public ActionRequestAction(NextPlayerBroadcast nextPlayerBroadcast, TableRegistry registry, Clock clock) {
        super(registry);
        broadcast = nextPlayerBroadcast;
        this.clock = clock;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        byte seatIndex = broadcast.getParticipantIndex();
        int timerSeconds = broadcast.getTimeAllowed();
        Integer timeBank = broadcast.getAvailableTimeBank();
        // -1 means no seat is to act.
        if(seatIndex != -1){
            // The same allowed seconds fill both of the first two arguments, with the broadcast's
            // time bank and the clock. The timer is set on the player before the turn event fires
            // and before the game is asked for an action, so listeners of either already see the
            // new decision time.
            final ActivityDecisionTime decisionTime = new ActivityDecisionTime(timerSeconds, timerSeconds, timeBank, clock);
            table.getSeat(SeatId.fromValue(seatIndex)).getPlayer().setActivityDecisionTime(decisionTime);

            Seat seat = table.getSeat(SeatId.fromValue(seatIndex));

            seat.notifyEvent(SeatEventType.SEAT_PLAYER_TURN_TO_ACT);

            table.getGame().requestAction(seat.getPlayer());
        }
    }
}
