/*
 * Marks the tournament behind the request as having a break coming up; ActionTimerHandler clears
 * the flag again when it handles a break-start request.
 */
package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.BreakIsComingUp;

public class ActionFlagHandler extends TableActionHandler
{
   private BreakIsComingUp request;
   
   public ActionFlagHandler(BreakIsComingUp request, TableRegistry table)
   {
      super(table);
      this.request = request;
   }
   
   @Override
   public void execute()
   {
      Tournament tournament = getTournament(request);
      tournament.setBreakComingUp(true);
   }
}
