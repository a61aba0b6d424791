/*
 * Passes a table elimination to TableEliminatedController. It records the place number and
 * finishing seat data, calls the controller's dismiss, then sets the controller visible.
 */
package app.tableresults;

import app.tournament.TournamentActionAdapter;
import app.table.SeatConfig;

class EliminatedListener extends TournamentActionAdapter {
    final TableEliminatedController owner;

    EliminatedListener(TableEliminatedController tableEliminatedController) {
        this.owner = tableEliminatedController;
    }

    @Override
    public void onEliminated(int i, SeatConfig seatConfig) {
        this.owner.setEliminatedAt(i);
        this.owner.setPlace(seatConfig);
        this.owner.dismiss();
        this.owner.setVisible(true);
    }
}
