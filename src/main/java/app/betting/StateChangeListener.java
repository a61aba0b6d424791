package app.betting;

import app.tournament.TournamentActionAdapter;
import app.table.Player;
import betting.BettingAction;

/**
 * Table state callbacks for the presenter. An action of this client's player drops the table's
 * focus interest, and the end of the hand hides the panel.
 */
class StateChangeListener extends TournamentActionAdapter {
    final BettingPresenter presenter;

    StateChangeListener(BettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlayerAction(Player player, BettingAction action) {
        if (presenter.context.getTable().isDealer(player)) {
            presenter.focusHandler.removeInterest(presenter.context.getTable().getClock());
        }
    }

    @Override
    public void onReset() {
        ((BetPanel) presenter.getLayer()).setVisible(false);
    }
}
