/*
 * Table game listener that, once the tournament ends, removes every registration the rebuy panel
 * made in register.
 */
package app.table.rebuy;

import app.tournament.TournamentActionAdapter;

class RebuyRefreshTask extends TournamentActionAdapter {

    final RebuyActionPanel panel;

    RebuyRefreshTask(RebuyActionPanel p) {
        this.panel = p;
    }

    @Override
    public void onTournamentEnded() {
        panel.unregister();
    }
}
