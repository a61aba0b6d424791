/*
 * Button that navigates to its tournament through the NavigationController on click. It is enabled
 * unless the tournament status is cancelled, finished, frozen or unavailable. The status is
 * re-checked on each notifyController, and the button is disabled as soon as a tournament-finished
 * event arrives.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.navigation.NavigationController;
import tournament.TournamentStatus;
import app.table.Tournament;

public class TournamentActionButton extends RunnableButtonDialog implements TournamentEventListener
{

   private NavigationController action;
   private Tournament tournament;

   public TournamentActionButton(TableContext context, Tournament tournament, ButtonSkin button, NavigationController action)
   {
      super(button, context.getComponentFactory());
      this.action = action;
      this.tournament = tournament;
      registerListeners();
   }

   @Override
   public void notifyController()
   {
      super.notifyController();
      // Runs after the base class so the status check replaces the enabled flag that dismiss
      // copied from the model.
      refresh();
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

   private void registerListeners()
   {
      tournament.addListener(this);
   }

   private void unregisterListeners()
   {
      tournament.removeListener(this);
   }

   private void refresh()
   {
      setEnabled(tournament.getStatus() != TournamentStatus.CANCELLED && tournament.getStatus() != TournamentStatus.FINISHED
            && tournament.getStatus() != TournamentStatus.FROZEN && tournament.getStatus() != TournamentStatus.UNAVAILABLE);
   }

   @Override
   public void onTournamentEvent(TournamentEvent evt)
   {
      TournamentEventType type = evt.getType();
      // Other tournament event types leave the enabled state unchanged.
      if (type == TournamentEventType.TOURNAMENT_FINISHED)
      {
         setEnabled(false);
      }
   }

   @Override
   public void accept(String action)
   {
      this.action.navigateTo(tournament);
   }
}
