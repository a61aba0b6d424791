/*
 * Handles an ante decision indication by setting the observers' deadline to the clock's current
 * millis plus the decision time. The client player is also given a decision time from the same
 * value; for example, millis 1000 and a decision time of 15000 give a deadline of 16000.
 */
package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import clock.Instant;
import poker.messages.AnteDecisionIndication;

public class TimerAction extends TableAction {

    private AnteDecisionIndication broadcast;
    private final Clock clock;


    public TimerAction(AnteDecisionIndication ante, TableRegistry tr, Clock clock) {
        super(tr);
        broadcast = ante;
        this.clock = clock;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        Instant deadline = new Instant(clock.millis() + broadcast.getDecisionTime());
        table.getObservers().setDeadline(deadline);
        // Only the client player's decision time is set here.
        table.getClientPlayer().setActivityDecisionTime(
                new ActivityDecisionTime(broadcast.getDecisionTime(), clock));
    }
}
