package app.table4;

import tablelisteners.TournamentActionListenerAdapter;

/**
 * Refreshes the sit-out box whenever a player's state changes, after the adapter's own handling.
 */
class SitOutRefreshListener extends TournamentActionListenerAdapter
{

   final SitOutToggleBox dialog;

   SitOutRefreshListener(SitOutToggleBox dialog)
   {
      this.dialog = dialog;
   }

   @Override
   public void playerStateChanged()
   {
      super.playerStateChanged();
      dialog.refresh();
   }
}
