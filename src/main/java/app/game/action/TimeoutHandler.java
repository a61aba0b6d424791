/*
 * Ends a tournament break. The next break is scheduled one play length after now, the on-break
 * flag is cleared, and a break-ended event and a general change notice follow.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.Tournament;
import app.table.TableRegistry;
import clock.Clock;
import clock.Instant;
import net.soltetix.BreakEnd;

public class TimeoutHandler extends TableActionHandler
{   

   private BreakEnd request;
    private final Clock clock;

    public TimeoutHandler(BreakEnd request, TableRegistry table, Clock clock)
   {
      super(table);
      this.request = request;
        this.clock = clock;
    }
   
   @Override
   public void execute()
   {
      Tournament tournament = getTournament(request);
      long now = clock.instant().getMillis();
      // This replaces the next-break time set when the break started, counting from the actual end
      // instead. Example: now 10,000 and a play length of 3,600,000 put the next break at
      // 3,610,000.
      long breakTime = tournament.getBreakSchedule().getPlayLength();
      tournament.setNextBreak(new Instant(now + breakTime));
      tournament.setOnBreak(false);

      tournament.fireEvent(TournamentEventType.BREAK_ENDED);
       tournament.notifyGeneralChange();
   }
}
