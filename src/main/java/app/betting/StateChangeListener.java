package app.betting;

import app.state.StateAdapter;
import app.table.Player;
import betting.BettingAction;

/**
 * Table state callbacks for the presenter. A hand update from the dealer moves focus to the table
 * clock, and hideView hides the panel.
 */
class StateChangeListener extends StateAdapter {
    final BettingPresenter presenter;

    StateChangeListener(BettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHandUpdate(Player player, BettingAction action) {
        if (presenter.context.getTable().isDealer(player)) {
            presenter.focusHandler.requestComponentFocus(presenter.context.getTable().getClock());
        }
    }

    @Override
    public void hideView() {
        ((BetPanel) presenter.getLayer()).setVisible(false);
    }
}
