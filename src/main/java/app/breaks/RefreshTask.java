package app.breaks;

import app.tournament.TournamentActionAdapter;

/**
 * When the table closes, the owning controller detaches from all of its event sources.
 */
class RefreshTask extends TournamentActionAdapter {

    final TableBreakController owner;

    RefreshTask(TableBreakController owner) {
        this.owner = owner;
    }


    @Override
    public void onClosed() {
        owner.unregisterListeners();
    }

}
