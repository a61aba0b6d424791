/*
 * Game listener that unregisters the action-button presenter once the tournament ends, so the
 * presenter stops receiving events.
 */
package app.actionbutton;

import app.tournament.TournamentActionAdapter;

class RefreshTask extends TournamentActionAdapter {
    final ActionStatePresenter presenter;

    RefreshTask(ActionStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTournamentEnded() {
        presenter.unregister();
    }
}
