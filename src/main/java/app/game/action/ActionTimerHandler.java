/*
 * Starts a tournament break. It records the break length, sets when the break ends and when the
 * next one is due, and shifts any final-table time. It then clears the coming-up flag, marks the
 * tournament on break, and fires a break-started event and a general change notice.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.Tournament;
import app.table.TableRegistry;
import clock.Clock;
import clock.Instant;
import net.soltetix.BreakStart;

public class ActionTimerHandler extends TableActionHandler
{
    private BreakStart request;
    private final Clock clock;

    public ActionTimerHandler(BreakStart request, TableRegistry table, Clock clock)
    {
        super(table);
        this.request = request;
        this.clock = clock;
    }

    @Override
    public void execute()
    {
        // The break length is added straight to this millisecond reading, so it is taken as
        // milliseconds. Example: now 1,000, length 300,000 and play length 3,600,000 give a break
        // end of 301,000 and a next break at 3,901,000.
        long now = clock.instant().getMillis();
        Tournament t = getTournament(request);
        long breakLength = request.breakLength.longValue();
        t.setBreakLength(breakLength);
        t.setBreakEnd(new Instant(now + breakLength));
        long breakWait = t.getBreakSchedule().getPlayLength();
        t.setNextBreak(new Instant(now + breakWait + breakLength));
        t.setBreakComingUp(false);
        t.setOnBreak(true);
        // A scheduled final-table time moves back by the break length; when none is set it stays
        // null.
        if (t.getFinalTable() != null) t.setFinalTable(new Instant(t.getFinalTable().getMillis() + breakLength));

        t.fireEvent(TournamentEventType.BREAK_STARTED, breakLength);
        t.notifyGeneralChange();
    }

}
