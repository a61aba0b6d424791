package app.betting;

import app.tournament.TournamentActionAdapter;
import app.table.Player;
import betting.BettingAction;

/**
 * Table state callbacks for the presenter. An action of this client's player (its own, or the
 * one the server takes when its time runs out) ends its turn: the table's focus interest is
 * dropped and the panel hidden; the end of the hand hides the panel too.
 */
class StateChangeListener extends TournamentActionAdapter {
    final BettingPresenter presenter;

    StateChangeListener(BettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlayerAction(Player player, BettingAction action) {
        if (presenter.context.getTable().isClientPlayer(player)) {
            presenter.focusHandler.removeInterest(presenter.context.getTable().getSessionId());
            ((BettingModel) presenter.getController()).setVisible(false);
        }
    }

    @Override
    public void onReset() {
        ((BetPanel) presenter.getLayer()).setVisible(false);
    }
}
