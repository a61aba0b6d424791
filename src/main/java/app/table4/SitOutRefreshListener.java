/*
 * Game listener adapter that calls refresh on its SitOutToggleBox after the adapter's own handling
 * of a player state change; other callbacks keep the adapter's behaviour.
 */
package app.table4;

import app.tournament.TournamentActionAdapter;

class SitOutRefreshListener extends TournamentActionAdapter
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
