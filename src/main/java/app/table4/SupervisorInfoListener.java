/*
 * Game listener adapter that, on an action result change, enables its button only when the
 * client's seat index is valid and the new result succeeded. Unlike the button's own refresh, it
 * ignores whether the table has an open seat.
 */
package app.table4;

import app.table.ActionResult;
import app.tournament.TournamentActionAdapter;

class SupervisorInfoListener extends TournamentActionAdapter
{
   final SupervisorInfoButton dialog;

   SupervisorInfoListener(SupervisorInfoButton dialog)
   {
      this.dialog = dialog;
   }

   @Override
   public void actionResultChanged(ActionResult result)
   {
      dialog.setEnabled(dialog.context.getTable().getHandContext().getSeatIndex().isValid() && result.isSuccess());
   }
}
