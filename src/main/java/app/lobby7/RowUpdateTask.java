/*
 * Completion callback that passes the row model's current tournament to its update listener when
 * run.
 */
package app.lobby7;

class RowUpdateTask implements Runnable {
   final TournamentRowModel owner;

   RowUpdateTask(TournamentRowModel owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.updater.onUpdate(this.owner.tournament);
   }
}
